package factory;

/** Where a map factory comes from; the factories here ignore it. */
public interface FactorySource {
}
