/*
 * Drives in-app updates through a lazily created update manager and a result launcher taken from
 * an activity. checkForUpdate registers the launcher once, then checkUpdateWithCallback and
 * checkUpdate start an asynchronous info request whose success, failure, completion and cancel go
 * to four handler objects. The query methods and startUpgrade read the stored appUpdateInfo and
 * give false, 0 or 1 while it is null. startUpgrade needs both the manager and the launcher, so an
 * update check through checkForUpdate must come first. On creation the manager gets two
 * install-state listeners, and one of them forwards progress to progressCallback.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.UpdateProgressCallback;
import listeners.UpdateResultCallback;
import listeners.UpdateStatusListener;
import settings.AppSettings;
import util.UpdateInfoUtils;

public class UpgradeManager {
    /**
     * Cleared by startUpgrade once a flow starts, so a second call returns 1 until new info is
     * stored.
     */
    public h8.a_2 appUpdateInfo;
    public h8.b_2 appUpdateManager;
    /**
     * Set true when checkUpdateWithCallback begins a check.
     */
    public boolean checkingUpdate = false;
    public ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    /**
     * Holds the InstallStateHandler registered in getAppUpdateManager.
     */
    public j8.b_2 installStateListener;
    /**
     * These two flags record whether the last startUpgrade call launched the flexible or the
     * immediate flow, and they become false when that launch returns false.
     */
    public boolean flexibleStarted = false;
    public boolean immediateStarted = false;
    /**
     * Read by InstallStateHandler on every install event.
     */
    public UpdateProgressCallback progressCallback;
    public boolean pendingFlag = false;
    public UpdateStatusListener upgradeListener;

    public void checkUpdate(Context context, final UpdateInfoCallback updateInfoCallback) {
        // Any Throwable while getting the manager or attaching listeners reports null to
        // updateInfoCallback, so callbacks must accept null.
        try {
            this.log("checkUpdate");
            c7.i_2 appUpdateInfoTask = this.getAppUpdateManager(context).e();
            appUpdateInfoTask.g(new UpdateStatusHandler(this, updateInfoCallback));
            appUpdateInfoTask.e(new FetchStatusHandler(this, updateInfoCallback));
            appUpdateInfoTask.a(new CheckUpdateCompleteListener(this, updateInfoCallback));
            appUpdateInfoTask.c(new UpdateCancelCallback(this, updateInfoCallback));
        } catch (Throwable e) {
            e.printStackTrace();
            updateInfoCallback.onUpdateInfo(null);
        }
    }

    public final h8.b_2 getAppUpdateManager(Context context) {
        // Created only on the first call, so the install listeners below are registered once per
        // UpgradeManager and not on every check.
        if (this.appUpdateManager == null) {
            h8.q_2 component;
            // shared instance, created once per process
            synchronized (h8.d_2.class) {
                if (h8.d_2.f_3 == null) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is preferred so the static instance does not keep an
                    // Activity alive, and the given context is used if it is null.
                    k1.q_2 playCoreContext = new k1.q_2(applicationContext != null ? applicationContext : context);
                    h8.d_2.f_3 = new h8.q_2(playCoreContext);
                }
                component = h8.d_2.f_3;
            }
            this.appUpdateManager = (h8.b_2) component.a.zza();
            this.installStateListener = new InstallStateHandler(this);
            this.appUpdateManager.d(this.installStateListener);
            // A second listener is registered but not kept in a field.
            this.appUpdateManager.d(new InstallStateListener(this));
        }
        return this.appUpdateManager;
    }

    public final void log(String string) {
        // Only logs when debug is set, and then always at error level.
        if (AppSettings.getInstance().debug) {
            Log.e((String) "UpgradeManger", (String) string);
        }
    }

    /**
     * Registers the launcher of the update flow on the activity's result registry, then checks.
     */
    public void checkForUpdate(Activity activity, UpdateResultCallback updateResultCallback) {
        // The launcher is registered at most once, and an activity that is not a ComponentActivity
        // leaves it null, so startUpgrade later returns 2.
        if (this.updateLauncher == null && activity instanceof ComponentActivity) {
            this.updateLauncher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "in_app_update", new ActivityResultContracts.StartIntentSenderForResult(),
                    result -> this.log("update  result = " + result));
        }
        this.checkUpdateWithCallback(activity, updateResultCallback);
    }

    public void checkUpgrade(Activity activity, UpdateResultCallback updateResultCallback) {
        this.checkForUpdate(activity, updateResultCallback);
    }

    public void checkUpdateWithCallback(Context context, UpdateResultCallback updateResultCallback) {
        // The application context is used so the pending request does not retain the activity.
        context = context.getApplicationContext();
        this.checkingUpdate = true;
        this.checkUpdate(context, new ConfigFetchCallback(this, updateResultCallback));
    }

    public int getUpdateAvailability() {
        h8.a_2 appUpdateInfo = this.appUpdateInfo;
        // Without info this returns 0; otherwise it returns the info's field a.
        if (appUpdateInfo == null) {
            return 0;
        }
        return appUpdateInfo.a;
    }

    public boolean isDownloading() {
        h8.a_2 appUpdateInfo = this.appUpdateInfo;
        if (appUpdateInfo != null) {
            // True only when info exists and its field c is 2.
            if (appUpdateInfo.c == 2) {
                return true;
            }
        }
        return false;
    }

    public boolean isPending() {
        h8.a_2 appUpdateInfo = this.appUpdateInfo;
        if (appUpdateInfo != null) {
            if (appUpdateInfo.c == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isUpdateAvailable() {
        h8.a_2 appUpdateInfo = this.appUpdateInfo;
        if (appUpdateInfo != null) {
            if (UpdateInfoUtils.isUpdateAvailable(appUpdateInfo)) {
                return true;
            }
        }
        return false;
    }

    public boolean isUpdateReady() {
        h8.a_2 appUpdateInfo = this.appUpdateInfo;
        if (appUpdateInfo != null) {
            if (UpdateInfoUtils.isUpdateReady(appUpdateInfo)) {
                return true;
            }
        }
        return false;
    }

    public void unregister() {
        try {
            h8.b_2 appUpdateManager = this.appUpdateManager;
            // Does nothing when no manager was ever created, and any Throwable from c() is printed
            // rather than rethrown.
            if (appUpdateManager != null) {
                appUpdateManager.c();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // returns 0 when the update flow started, 1 without update info, 2 when not set up,
    // 3 while downloading or downloaded, -1 otherwise
    public int startUpgrade(boolean z) {
        try {
            this.log("startUpgrade :" + (!z ? "immediate" : "flexible"));
            // This is also hit right after a successful start, because the info was cleared then.
            if (this.appUpdateInfo == null) {
                return 1;
            }
            boolean nullAppUpdateObjects = this.appUpdateManager == null || this.updateLauncher == null;
            if (nullAppUpdateObjects) {
                return 2;
            }
            // A c of 2 or 11 returns 3, and only 11 calls unregister first.
            boolean pendingOrDownloading = this.appUpdateInfo.c == 2 || this.appUpdateInfo.c == 11;
            if (pendingOrDownloading) {
                if (this.appUpdateInfo.c == 11) {
                    this.unregister();
                }
                return 3;
            }
            if (UpdateInfoUtils.isUpdateAvailable(this.appUpdateInfo)) {
                h8.a_2 appUpdateInfo;
                h8.b_2 appUpdateManager;
                ActivityResultLauncher<IntentSenderRequest> networkRequestListener;
                // The number passed to a(), c() and the flags matches the flow: 0 for flexible, 1
                // for immediate.
                if (z && this.appUpdateInfo.a(0)) {
                    appUpdateManager = this.appUpdateManager;
                    appUpdateInfo = this.appUpdateInfo;
                    networkRequestListener = this.updateLauncher;
                    boolean started = appUpdateManager.a(appUpdateInfo, networkRequestListener, h8.c_2.c(0).a());
                    this.flexibleStarted = started;
                    if (started) {
                        // Info is kept when the launch returns false, so the same info can be
                        // tried again.
                        this.appUpdateInfo = null;
                    }
                    return started ? 0 : -1;
                }
                // Reached when z is false or a(0) refused: z true gives -1 for a refused flexible
                // flow, z false with a(1) false gives -1, and z false with a(1) true falls through
                // to the immediate launch.
                if (z || !this.appUpdateInfo.a(1)) {
                    if (z) {
                        this.log("flexible upgrade not allowed !");
                    } else {
                        this.log("immediate upgrade not allowed !");
                    }
                    return -1;
                }
                appUpdateManager = this.appUpdateManager;
                appUpdateInfo = this.appUpdateInfo;
                networkRequestListener = this.updateLauncher;
                boolean started = appUpdateManager.a(appUpdateInfo, networkRequestListener, h8.c_2.c(1).a());
                this.immediateStarted = started;
                if (started) {
                    this.appUpdateInfo = null;
                }
                return started ? 0 : -1;
            }
            // Reached when UpdateInfoUtils reports no update available.
            return -1;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any Throwable, such as one from launching the flow, maps to -1, the same value as a
            // refused flow.
            return -1;
        }
    }

    /**
     * Receives null when checkUpdate fails while setting up the request.
     */
    public static interface UpdateInfoCallback {
        void onUpdateInfo(h8.a_2 appUpdateInfo);
    }

}
