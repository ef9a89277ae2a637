package marker;

/** A type marker without members. */
public interface Marker {
}
