/*
 * Runnable whose behaviour is chosen by the type code. Type 0 treats the target as a
 * PanoramaController and drives renderer messages and mosaic motion tracking. Any other type
 * treats it as a CameraController, logs a message and calls handleDelayedAction. In the panorama
 * path a hidden GL view is shown first, and nothing else happens in that run. On later runs the
 * renderer gets message 2 or 3 depending on panoState. Once the mosaic has started, alignment
 * offsets are read and a smoothed motion estimate is passed to the mosaic listener.
 */
package app.camera;

import android.view.View;

import app.ads.AdConfig;

import app.camera.CameraController;

import app.camera2.PanoramaState;

import util.Logger;

import java.util.Objects;


public final class TaskRunnable implements Runnable {
	public final Object target;
	public final int type;
    public TaskRunnable(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final PanoramaController controller = (PanoramaController) target;
                if (controller.isPaused) {
                    return;
                }
                // 0 is View.VISIBLE: a hidden GL view gets unique message 1 and is made visible,
                // and this run ends without touching the mosaic.
                if (controller.glRootView.getVisibility() != 0) {
                    controller.renderer.handler.sendUniqueMessage(1);
                    controller.glRootView.setVisibility(View.VISIBLE);
                    return;
                } else if (controller.panoState == 0) {
                    controller.renderer.handler.sendEmptyMessage(2);
                    return;
                } else {
                    controller.renderer.handler.sendUniqueMessage(3);
                    final PanoramaState pano = controller.mosaicEngine;
                    if (pano.started) {
                        // frameCount flips between 0 and 1 on each started run, and tracking runs
                        // only when its previous value differs from direction, which is then set
                        // to that value.
                        int i = pano.frameCount;
                        pano.frameCount = (i + 1) % 2;
                        if (i != pano.direction) {
                            pano.direction = i;
                            final PanoramaState.PanoramaListener panoramaListener;
                            boolean z;
                            float paramFloat1;
                            float paramFloat2;
                            int panoramaWidth;
                            // Below 100 shots the GPU alignment array is read: index 9 becomes
                            // shotCount, and indices 2 and 5 are the new offsets compared with
                            // accumX and accumY.
                            if (pano.shotCount < 100) {
                                final float[] sourceImageFromGPU = pano.mosaic.setSourceImageFromGPU();
                                pano.shotCount = (int) sourceImageFromGPU[9];
                                final float n = sourceImageFromGPU[2];
                                final float n2 = sourceImageFromGPU[5];
                                // The first reading while active is set only seeds accumX and
                                // accumY and clears active, since there is no earlier offset to
                                // take a difference from.
                                if (pano.active) {
                                    pano.accumX = n;
                                    pano.accumY = n2;
                                    pano.active = false;
                                } else {
                                    // gyroValues and accelValues work as three-slot ring buffers
                                    // indexed by state. The step stored in the slot is subtracted
                                    // from the running sums velocity and lastVelocity, replaced by
                                    // the new absolute step, and added back, so the sums track the
                                    // last three steps.
                                    final int state = pano.state;
                                    pano.velocity -= pano.gyroValues[state];
                                    pano.lastVelocity -= pano.accelValues[state];
                                    pano.gyroValues[state] = Math.abs(n - pano.accumX);
                                    pano.accelValues[state] = Math.abs(n2 - pano.accumY);
                                    pano.velocity += pano.gyroValues[state];
                                    pano.lastVelocity += pano.accelValues[state];
                                    // lastX is the mean step over three readings measured in
                                    // quarters of panoramaWidth; for example, width 400 with steps
                                    // 10, 20 and 30 gives velocity 60, then 60 / 100 / 3 = 0.2.
                                    pano.lastX = pano.velocity / (pano.panoramaWidth / 4.0f) / 3.0f;
                                    pano.lastY = pano.lastVelocity / (pano.panoramaHeight / 4.0f) / 3.0f;
                                    pano.accumX = n;
                                    pano.accumY = n2;
                                    pano.state = (pano.state + 1) % 3;
                                }
                                // With no listener the run ends after the tracking state has been
                                // updated.
                                panoramaListener = pano.listener;
                                if (panoramaListener == null) {
                                    return;
                                }
                                z = false;
                            } else {
                                panoramaListener = pano.listener;
                                if (panoramaListener == null) {
                                    return;
                                }
                                z = true;
                            }
                            paramFloat1 = pano.lastX;
                            paramFloat2 = pano.lastY;
                            // The last two arguments scale the current offsets by 4 over the
                            // panorama size; for example, accumX 50 with width 400 gives 0.5.
                            panoramaWidth = pano.panoramaWidth;
                            ((PanoramaState.PanoramaListener) panoramaListener).onMosaicProgress(z,
                                    paramFloat1,
                                    paramFloat2,
                                    4.0f * pano.accumX / panoramaWidth,
                                    4.0f * pano.accumY / pano.panoramaHeight);
                            return;
                        }
                        return;
                    }
                    return;
                }
            default:
                // Every type other than 0 takes this branch.
                CameraController cameraController = (CameraController) this.target;
                final String tag = CameraController.TAG;
                Objects.requireNonNull(cameraController);
                Logger.debug(tag, AdConfig.decodeString("", ""));
                cameraController.handleDelayedAction();
                return;
        }
    }
}
