package app.tracing;

import android.os.Trace;

import v8.b_2;
import v8.c_2;
import v8.e_2;

public final class TracedComponent implements e_2 {

    public final String traceName;
    public final b_2 component;

    public TracedComponent(String traceName, b_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    // Runs the wrapped factory inside a system trace section named after the component.
    @Override
    public final Object b(c_2 container) {
        try {
            // endSection sits in finally so the section closes even when the call throws, keeping
            // begin and end paired on this thread.
            Trace.beginSection(traceName);
            return component.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
