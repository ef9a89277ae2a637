/*
 * Queued GL task that writes value as an int into the uniform at the filter's opacityLocation.
 * That program must be current when it runs.
 */
package app.filter;

import android.opengl.GLES20;

/** Sets the program's vertical offset index uniform. */
public final class OffsetYSetter implements Runnable {
    public final FilterProgram filter;
    public final int value;

    public OffsetYSetter(FilterProgram filter, int value) {
        this.filter = filter;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(filter.opacityLocation, value);
    }
}
