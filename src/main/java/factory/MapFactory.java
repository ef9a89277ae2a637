package factory;

/** Another name of ObjectFactory. */
public interface MapFactory extends ObjectFactory {
}
