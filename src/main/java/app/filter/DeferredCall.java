/*
 * Carries one deferred job whose kind comes from the constructor's third argument: 0 uploads a
 * PointF as a vec2 uniform at location value, 1 sets the progress bar of a ProgressPollThread's
 * owner to value, and any other kind scrolls a ModulePicker to index value.
 */
package app.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import app.camera.ProgressPollThread;

import galdator.hd.camera.widget.ModulePicker;

/**
 * Runs one of several small deferred actions, selected by {@code kind}.
 */
public final class DeferredCall implements Runnable {

	public final int kind;
	public final Object payload;
	public final int value;

	public DeferredCall(Object result, int resId, int arg) {
		this.kind = arg;

		this.payload = result;
		this.value = resId;
	}

	@Override
	public final void run() {
		switch (kind) {
		default:
			ModulePicker picker = (ModulePicker) payload;
			int position = value;
			picker.scrollToIndex(position);
			break;
		case 0:
			PointF point = (PointF) payload;
			GLES20.glUniform2fv(value, 1,
					new float[] { point.x, point.y }, 0);
			break;
		case 1:
			ProgressPollThread thread = (ProgressPollThread) payload;
			thread.owner.progressBar.setProgress(value);
		}
	}
}
