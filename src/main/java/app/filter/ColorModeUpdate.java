/*
 * Queued GL task that writes value into the colour mode uniform. It only takes effect while the
 * filter's program is current and after its location was looked up.
 */
package app.filter;

import android.opengl.GLES20;

/** Sets the adjustment program's colour mode uniform. */
public final class ColorModeUpdate implements Runnable {
    public final FilterProgram filter;
    public final int value;

    public ColorModeUpdate(FilterProgram filter, int value) {
        this.filter = filter;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(filter.colorModeLocation, value);
    }
}
