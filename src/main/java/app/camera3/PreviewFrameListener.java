/*
 * Turns each new SurfaceTexture frame into a render request on the CameraView, so the view redraws
 * once for each frame that arrives.
 */
package app.camera3;

import android.graphics.SurfaceTexture;

import galdator.hd.camera.main.CameraView;

public final class PreviewFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraView cameraView;

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.cameraView.requestRender();
    }

    public PreviewFrameListener(CameraView cameraView) {
        this.cameraView = cameraView;
    }
}
