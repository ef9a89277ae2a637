/*
 * Queued GL task that writes value as an int into the uniform at the filter's paddingLocation.
 * That program must be current when it runs.
 */
package app.filter;

import android.opengl.GLES20;

/** Sets the program's horizontal offset index uniform. */
public final class OffsetXSetter implements Runnable {
    public final FilterProgram filter;
    public final int value;

    public OffsetXSetter(FilterProgram filter, int value) {
        this.filter = filter;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(filter.paddingLocation, value);
    }
}
