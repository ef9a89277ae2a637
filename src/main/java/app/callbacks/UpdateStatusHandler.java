/*
 * Handles three callbacks, with owner and listener cast in each method to the types that method
 * needs. On resume it clears the paused flag and restarts the timer that the pause handler
 * measures from. It also chains two deferred handlers so both see the same provider. A successful
 * update query has its availability, priority, status and download fields logged in readable form
 * before the info is passed to the callback.
 */
package app.callbacks;

import app.camera.overlay.AspectRatioHelper;
import app.components.OptionalProvider;
import app.inject.Deferred;
import app.inject.Provider;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public final class UpdateStatusHandler implements OnSuccessListener, Deferred.DeferredHandler, AppContext.Callback {
    public final Object owner;
    public final Object listener;

    public UpdateStatusHandler(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        AspectRatioHelper this$0 = (AspectRatioHelper) owner;
        AppContext.Callback callback = (AppContext.Callback) listener;
        Boolean bool = (Boolean) result;
        // Resetting lastResumeTime here makes the next pause count only the time since this
        // resume, not time already added to activeDuration.
        this$0.paused = false;
        this$0.lastResumeTime = System.currentTimeMillis();
        ToastUtils.show(this$0.getContext(), R.string.resumed);
        if (callback != null) {
            callback.onResult(bool);
        }
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler primary = (Deferred.DeferredHandler) owner;
        Deferred.DeferredHandler secondary = (Deferred.DeferredHandler) listener;
        int state = OptionalProvider.STATE;
        // Primary runs before secondary, and an exception in primary stops secondary from being
        // called.
        primary.handle(provider);
        secondary.handle(provider);
    }

    @Override
    public void onSuccess(Object info) {
        UpgradeManager this$0 = (UpgradeManager) owner;
        UpgradeManager.UpdateInfoCallback callback = (UpgradeManager.UpdateInfoCallback) listener;
        h8.a_2 appUpdateInfo = (h8.a_2) info;
        Objects.requireNonNull(this$0);

        StringBuilder sb = new StringBuilder();
        sb.append("availableStatus = ");
        int avail = appUpdateInfo.b;
        String availStr;
        // Availability code 1 maps to NOT_AVAILABLE, 2 to AVAILABLE and 3 to
        // TRIGGERED_IN_PROGRESS; any other value is logged as UNKNOWN.
        if (avail == 1) {
            availStr = "NOT_AVAILABLE";
        } else if (avail == 2) {
            availStr = "AVAILABLE";
        } else if (avail != 3) {
            availStr = "UNKNOWN";
        } else {
            availStr = "TRIGGERED_IN_PROGRESS";
        }
        sb.append(availStr);
        sb.append(" availableVersionCode = ");
        sb.append(appUpdateInfo.a);
        sb.append("\nupdatePriority = ");
        sb.append(appUpdateInfo.f);
        sb.append("\nisImmediateAllowed = ");
        sb.append(appUpdateInfo.a(1));
        sb.append(" isFlexibleAllowed = ");
        sb.append(appUpdateInfo.a(0));
        sb.append("\nStatus = ");
        int code = appUpdateInfo.c;
        String statusStr;
        // Status 10 and 11 are checked first, codes 1 to 6 go through the switch, and anything
        // else, including 0, is logged as UNKNOWN.
        if (code == 10) {
            statusStr = "REQUIRES_UI_INTENT";
        } else if (code != 11) {
            switch (code) {
                case 1: statusStr = "PENDING"; break;
                case 2: statusStr = "DOWNLOADING"; break;
                case 3: statusStr = "INSTALLING"; break;
                case 4: statusStr = "INSTALLED"; break;
                case 5: statusStr = "FAILED"; break;
                case 6: statusStr = "CANCELED"; break;
                default: statusStr = "UNKNOWN";
            }
        } else {
            statusStr = "DOWNLOADED";
        }
        sb.append(statusStr);
        sb.append("\nDownload = ");
        // The two download values are logged as "x/y" after the "Download = " label.
        sb.append(appUpdateInfo.d);
        sb.append("/");
        sb.append(appUpdateInfo.e);
        // The log is written first, and then the same info object goes to the callback, which must
        // not be null.
        this$0.log(sb.toString().toString());
        callback.onUpdateInfo(appUpdateInfo);
    }
}
