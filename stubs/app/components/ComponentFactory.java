// Stand-in for Firebase components' ComponentFactory (firebase-components is not served).
package app.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
