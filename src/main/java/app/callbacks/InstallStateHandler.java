/*
 * Reacts to install-state updates for an app update by logging each one through the owning
 * UpgradeManager and passing it on to the owner's progressCallback. Download progress is sent as a
 * whole percentage. Failed, canceled and downloaded statuses each go to their own callback method,
 * and every other status is only logged. The owner's callback is read fresh on each event, so one
 * set or cleared later takes effect on the next update.
 */
package app.callbacks;

import com.google.android.play.core.install.InstallState;

import callbacks.UpdateProgressCallback;

public final class InstallStateHandler implements j8.b_2 {
    /**
     * Supplies the log method and progressCallback, and a null callback means events are only
     * logged.
     */
    public final UpgradeManager owner;

    public InstallStateHandler(UpgradeManager UpgradeManager) {
        this.owner = UpgradeManager;
    }

    @Override
    public final void a(Object object) {
        // The argument must be an InstallState; any other object throws ClassCastException here.
        InstallState installState = (InstallState) object;
        this.owner.log("install  state = " + String.valueOf(installState));
        switch (installState.installStatus()) {
            // downloading: report progress in percent
            case 2:
                long bytesDownloaded = installState.bytesDownloaded();
                long totalBytes = installState.totalBytesToDownload();
                UpdateProgressCallback progressCallback = this.owner.progressCallback;
                // Requiring a positive total avoids dividing by zero while the size is still
                // unknown, so no progress is reported then.
                if (progressCallback != null && totalBytes > 0) {
                    // The multiply by 100 happens in long before dividing, and the int cast
                    // truncates: 512 of 2048 bytes gives 51200 / 2048 = 25.0, so 25, and 99.9
                    // would give 99.
                    progressCallback.onProgress((int) ((((double) (100 * bytesDownloaded)) / ((double) totalBytes))));
                    return;
                }
                return;
            // failed
            case 5:
                UpdateProgressCallback failedCallback = this.owner.progressCallback;
                if (failedCallback != null) {
                    failedCallback.onFailed();
                    return;
                }
                return;
            // canceled
            case 6:
                UpdateProgressCallback canceledCallback = this.owner.progressCallback;
                if (canceledCallback != null) {
                    canceledCallback.onCanceled();
                    return;
                }
                return;
            // downloaded
            case 11:
                UpdateProgressCallback downloadedCallback = this.owner.progressCallback;
                if (downloadedCallback != null) {
                    downloadedCallback.onDownloaded();
                    return;
                }
                return;
            // Any status code other than 2, 5, 6 or 11 ends after the log line above.
            default:
                return;
        }
    }
}
