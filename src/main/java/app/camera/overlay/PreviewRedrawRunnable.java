/*
 * Runnable that invalidates the preview view and then reposts itself on the view's handler, so
 * redraws repeat until it is removed from that handler. The delay is 16 ms when
 * SdkVersion.isSupported() is true. Otherwise it is 500 ms while the camera is idle and 100 ms
 * when it is not.
 */
package app.camera.overlay;

import app.device.SdkVersion;
import galdator.hd.camera.main.preview.DrawPreviewView;

public class PreviewRedrawRunnable implements Runnable {
    public final AspectRatioHelper camera;
    public final DrawPreviewView view;

    public PreviewRedrawRunnable(DrawPreviewView drawPreviewView, AspectRatioHelper aspectRatioHelper) {
        this.view = drawPreviewView;
        this.camera = aspectRatioHelper;
    }

    @Override
    public void run() {
        this.view.invalidate();
        // Reschedule the redraw; the interval depends on device support and camera state
        this.view.handler.postDelayed(this, SdkVersion.isSupported() ? 16 : this.camera.isIdle() ? 500 : 100);
    }
}
