// Stand-in for Firebase components' Qualified (a component type with its qualifier; not served).
package app.components;

public final class Qualified {
}
