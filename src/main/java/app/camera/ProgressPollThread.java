/*
 * Polls mosaic progress for as long as the controller's isProcessing flag stays set. Each round
 * reads reportProgress, waits up to 50 ms on the controller's shared lock, then posts the count to
 * the UI thread in a DeferredCall.
 */
package app.camera;

import app.ads.AdConfig;

import app.filter.DeferredCall;

import util.Logger;

public class ProgressPollThread extends Thread {
    public final PanoramaController owner;

    public ProgressPollThread(PanoramaController owner2) {
        super();
        owner = owner2;
    }

    @Override
    public void run() {
        while (owner.isProcessing) {
            int count2 = owner.mosaicEngine.mosaic.reportProgress(true, owner.isStopping);
            try {
                synchronized (owner.lock) {
                    // Waiting on owner.lock lets another thread that notifies the same lock end
                    // the 50 ms pause early.
                    owner.lock.wait(50);
                }
                owner.activity.runOnUiThread(new DeferredCall((Object) this, count2, 1));
            } catch (InterruptedException e) {
                Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
                // An interruption is logged and ends the thread as a RuntimeException.
                throw new RuntimeException(AdConfig.decodeString("", ""), e);
            }
        }
    }
}
