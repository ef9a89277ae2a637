/*
 * Packs one of two deferred jobs into a Runnable that keeps an int and an untyped payload, with
 * kind recording which constructor ran; run() casts the payload back to match, so a matrix job
 * needs a current GL context when it runs.
 */
package app.filter;

import android.opengl.GLES20;
import android.widget.SeekBar;

import app.ui.popup.BeautyPopup;

/**
 * Either uploads a 4x4 matrix uniform or repositions a popup's seek bar label,
 * depending on the constructor used.
 */
public final class DeferredAction implements Runnable {
	public final int value;
	public final Object payload;
	public final int kind;

	public DeferredAction(int location, float[] value) {
		kind = 0;
		this.value = location;
		this.payload = value;
	}

	public DeferredAction(BeautyPopup p, int progress) {
		kind = 1;
		this.payload = p;
		value = progress;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			GLES20.glUniformMatrix4fv(value, 1, false, (float[]) payload, 0);
			break;
		default:
			BeautyPopup p = (BeautyPopup) payload;
			int progress = value;
			SeekBar seekBar = p.seekBar;
			if (seekBar == null)
				return;
			p.maxValue = seekBar.getMax();
			// Track width without padding, e.g. width 500 with padding 20 on each side gives 460.
			p.scale = p.seekBar.getWidth() - p.seekBar.getPaddingLeft()
					- p.seekBar.getPaddingRight();
			p.positionLabel(progress);
		}
	}
}
