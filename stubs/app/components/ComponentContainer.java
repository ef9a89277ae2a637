// Stand-in for Firebase components' ComponentContainer (firebase-components is not served).
package app.components;

public interface ComponentContainer {
}
