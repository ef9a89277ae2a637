/*
 * Builds the panorama mosaic for a PanoramaController on its own thread and reports the outcome
 * through the controller's handler. A wake lock is held only around buildMosaicResult(true). After
 * that, a null result sends message 3 and an unsuccessful one sends message 2. A successful one
 * hands its bytes, size, capture rotation and the controller's startTime to a PhotoSaveTask on
 * TaskExecutor, then sends message 3 and reports an event.
 */
package app.camera;

import app.ads.AdConfig;

import app.tracker.EventReporter;

import util.Logger;

import java.util.Objects;

public class FrameCaptureThread extends Thread {
    public final PanoramaController owner;

    public FrameCaptureThread(PanoramaController owner2) {
        super();
        owner = owner2;
    }

    @Override
    public void run() {
        PanoramaController.MosaicResult result = null;
        owner.wakeLock.acquire();
        try {
            result = owner.buildMosaicResult(true);
        } catch (Exception e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
        } finally {
            // Released in finally, so an exception from the build cannot leave the wake lock held.
            owner.wakeLock.release();
        }
        if (result == null) {
            owner.handler.sendEmptyMessage(3);
        } else if (!result.success) {
            owner.handler.sendEmptyMessage(2);
        } else {
            int captureRotation = owner.getCaptureRotation();
            final PanoramaController controller = owner;
            final byte[] data = result.data;
            final int width = result.width;
            final int height = result.height;
            final long j = owner.startTime;
            Objects.requireNonNull(controller);
            // A successful result without bytes is only reported as an event; no save task starts,
            // but message 3 is still sent.
            if (data == null) {
                final String decoded = AdConfig.decodeString("", "");
                AdConfig.decodeString("", "");
                EventReporter.INSTANCE.reportEvent(AdConfig.moduleName, AdConfig.decodeString("", ""), decoded);
            } else {
                lib.commons.utils.TaskExecutor.execute(new PhotoSaveTask(controller, j, captureRotation, width, height, data));
            }
            owner.handler.sendMessage(owner.handler.obtainMessage(3));
            EventReporter.reportEventDefault(EventReporter.INSTANCE, AdConfig.moduleName, AdConfig.decodeString("", ""), null, 4);
        }
    }
}
