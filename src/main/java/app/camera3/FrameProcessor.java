package app.camera3;

import cameracore.RenderScriptHelper;

// Works on captured frames after the shutter: collage pieces, and RenderScript work when a filter needs it.
public class FrameProcessor {
    public static final String TAG = "FrameProcessor";

    public boolean paused;
    public CollageMaker collageMaker = new CollageMaker();
    public RenderScriptHelper renderScriptHelper;
    /** Captured frames still waiting to be processed. */
    public int pendingCount;

    // The largest rectangle of the screen's shape that still fits the canvas when turned by the given angle:
    // its turned bounds are boundWidth x boundHeight at full size, so the scale is the tighter of the two fits.
    public static boolean fitRotatedRect(int[] out, double radians, double boundWidth, double boundHeight,
                                         int screenWidth, int screenHeight, int canvasWidth, int canvasHeight) {
        if (boundWidth <= 0.0 || boundHeight <= 0.0) {
            return false;
        }
        double scale = Math.min(canvasWidth / boundWidth, canvasHeight / boundHeight);
        out[0] = (int) Math.round(screenWidth * scale);
        out[1] = (int) Math.round(screenHeight * scale);
        return out[0] > 0 && out[1] > 0;
    }

    public synchronized void release() {
        if (renderScriptHelper != null) {
            renderScriptHelper.destroyAllocations();
        }
        if (collageMaker != null) {
            collageMaker.reset();
        }
    }
}
