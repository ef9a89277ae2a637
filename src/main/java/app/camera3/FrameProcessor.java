package app.camera3;

import cameracore.RenderScriptHelper;

// Works on captured frames after the shutter: collage pieces, and RenderScript work when a filter needs it.
public class FrameProcessor {
    public static final String TAG = "FrameProcessor";

    public boolean paused;
    public CollageMaker collageMaker = new CollageMaker();
    public RenderScriptHelper renderScriptHelper;

    public synchronized void release() {
        if (renderScriptHelper != null) {
            renderScriptHelper.destroyAllocations();
        }
        if (collageMaker != null) {
            collageMaker.reset();
        }
    }
}
