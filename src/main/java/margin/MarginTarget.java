package margin;

/** A view whose margins the upgrade callback may set. */
public interface MarginTarget {
}
