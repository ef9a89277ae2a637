package factory;

/** Makes a new, empty container object (a map or a list). */
public interface ObjectFactory {
    Object createMap();
}
