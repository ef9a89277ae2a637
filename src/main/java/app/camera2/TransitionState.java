package app.camera2;

import android.opengl.Matrix;
import android.os.SystemClock;

import render.RenderCanvas;
import render.RenderContext;
import render.RenderTarget;

// The still frame kept while the preview changes, and its fade back to the live preview.
public class TransitionState {
    public static final long DURATION = 300;
    public final float[] identity = new float[16];
    public int width;
    public int height;
    public long startTime;

    public TransitionState() {
        Matrix.setIdentityM(identity, 0);
    }

    public void draw(RenderContext rc, int x, int y, int w, int h, RenderTarget target) {
        rc.drawTexture(target, identity, x, y, w, h);
    }

    // Draws the live preview under the fading still frame; false once the fade is over.
    public boolean drawAnimation(RenderContext rc, int x, int y, int w, int h, PreviewRenderer renderer, RenderTarget target) {
        float progress = (SystemClock.uptimeMillis() - startTime) / (float) DURATION;
        if (progress >= 1f) {
            return false;
        }
        renderer.drawFrameDirect(rc, x, y, w, h);
        RenderCanvas canvas = (RenderCanvas) rc;
        float alpha = canvas.alpha;
        canvas.setAlpha(alpha * (1f - progress));
        draw(rc, x, y, w, h, target);
        canvas.setAlpha(alpha);
        return true;
    }
}
