/*
 * Rebuilds the list of components from a registrar, keeping their order. A component whose a field
 * is non-null is replaced by a copy with the same b, c, d, e and g fields, but with a
 * TracedComponent in the sixth position. Components with a null a field pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import v8.b_2;
import v8.f;

/**
 * Wraps the factory of every named component so that creating it is recorded as a system trace section.
 */
public class TracingComponentProcessor implements f {
    @Override
    public List<b_2<?>> a(ComponentRegistrar registrar) {
        List<b_2<?>> wrapped = new ArrayList<>();
        for (b_2<?> component : registrar.getComponents()) {
            b_2<?> wrappedComponent = component;
            final String name = component.a;
            // An unnamed component is kept as is, because the trace section is named by a.
            if (name != null) {
                TracedComponent tracedComponent = new TracedComponent(name, component);
                // The TracedComponent holds the original component and delegates to its f, so the
                // copy builds the same object inside a trace section.
                wrappedComponent =
                        new b_2<>(
                                name,
                                component.b,
                                component.c,
                                component.d,
                                component.e,
                                tracedComponent,
                                component.g
                        );
            }
            wrapped.add(wrappedComponent);
        }
        return wrapped;
    }
}
