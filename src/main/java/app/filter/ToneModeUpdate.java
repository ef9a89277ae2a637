package app.filter;

import android.opengl.GLES20;

/** Sets the adjustment program's tone mode uniform. */
public final class ToneModeUpdate implements Runnable {
    public final FilterProgram filter;
    public final int value;

    public ToneModeUpdate(FilterProgram filter, int value) {
        this.filter = filter;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(filter.toneModeLocation, value);
    }
}
