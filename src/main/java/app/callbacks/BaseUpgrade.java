package app.callbacks;

import android.app.Activity;

import app.upgrade.AppUpgrade;
import callbacks.UpdateProgressCallback;

/**
 * One place that checks for an update and runs it: owns the update manager, starts the update
 * when the user taps "update" in an upgrade dialog, and posts the "update ready" notification
 * when a flexible update finished downloading.
 */
public abstract class BaseUpgrade implements UpdateProgressCallback, StatsProvider {
    public UpgradeManager manager;

    public abstract UpgradeManager createManager();

    public abstract void checkUpgrade(Activity activity);

    public UpgradeManager getManager() {
        if (manager == null) {
            manager = createManager();
            manager.progressCallback = this;
        }
        return manager;
    }

    @Override
    public void track(Activity activity, UpgradeManager manager) {
        manager.startUpgrade(manager.pendingFlag);
    }

    @Override
    public void onAccepted(boolean immediate) {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onDownloaded() {
        AppUpgrade appUpgrade = AppUpgrade.getInstance();
        appUpgrade.checkInit();
        if (appUpgrade.config.notifyManager != null) {
            appUpgrade.config.notifyManager.show(appUpgrade.application);
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onCanceled() {
    }
}
