/*
 * Handles clicks for three kinds of targets, choosing the action from the int passed to the
 * constructor. Type 0 closes an upgrade guide dialog after updating shared flags and notifying the
 * session and the dialog's listener. Type 1 runs a permission flow: it reports an event and either
 * shows a rationale, requests permissions again, or opens a guide fragment. Any other type takes a
 * picture through the host's controller.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.view.View;

import java.util.Objects;

import app.ads.AdConfig;
import app.callbacks.UpgradeManager;
import app.camera.module.CameraUiHost;
import app.camera3.PermissionHelper;
import compat.PermissionCompat;
import session.AppSession;
import app.device.SdkVersion;
import kotlin.jvm.internal.Intrinsics;
import guide.GuideListener;
import session.Session;
import app.tracker.EventReporter;
import app.upgrade.AppUpgrade;
import util.Logger;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 and 1 pick the dialog and permission branches; every other value, negative ones
     * included, falls to the picture branch.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                UpgradeGuideDialog guideDialog = (UpgradeGuideDialog) obj;
                Intrinsics.checkNotNullParameter(guideDialog, AdConfig.decodeString("", ""));
                Objects.requireNonNull(AppUpgrade.getInstance());
                // Static flag, set on every close of this dialog, before any listener runs.
                AdConfig.skipVersionOnce = true;
                UpgradeManager updateConfig = guideDialog.settings;
                if (updateConfig != null) {
                    // True only when guideKey equals the decoded value, false otherwise; left
                    // untouched when settings is null.
                    updateConfig.pendingFlag = Intrinsics.areEqual(guideDialog.guideKey, AdConfig.decodeString("", ""));
                }
                // Runs even when settings is null, so the tracker may receive null.
                guideDialog.statsProvider.track(guideDialog.activity, guideDialog.settings);
                Session appDialogListener = AppSession.getSession();
                if (appDialogListener != null) {
                    // Order matters: the session hears of the close first, then the dialog's own
                    // listener, and the dialog is dismissed last.
                    appDialogListener.onClosed(guideDialog);
                }
                GuideListener dismissListener = guideDialog.listener;
                if (dismissListener != null) {
                    dismissListener.onDismiss(guideDialog);
                }
                guideDialog.dismiss();
                return;

            case 1:
                PermissionHelper helper = (PermissionHelper) obj;
                String str = PermissionHelper.logTag;
                Objects.requireNonNull(helper);
                Logger.info(str, AdConfig.decodeString("", ""));
                Activity activity = helper.activity;
                String permission = AdConfig.decodeString("", "");
                // Stays true unless every permission checked below reports that no rationale is
                // needed.
                boolean shouldShowRequestPermissionRationale = true;
                int mode = PermissionCompat.mode;
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    Activity activity2 = helper.activity;
                    // On the latest SDK two permissions are checked and the flag is cleared only
                    // if neither wants a rationale; otherwise a single permission is checked,
                    // picked by isRecent.
                    if (!SdkVersion.isLatest() ? SdkVersion.isRecent() ? !activity2.shouldShowRequestPermissionRationale(AdConfig.decodeString("", "")) : !activity2.shouldShowRequestPermissionRationale(AdConfig.decodeString("", "")) : !(activity2.shouldShowRequestPermissionRationale(AdConfig.decodeString("", "")) || activity2.shouldShowRequestPermissionRationale(AdConfig.decodeString("", "")))) {
                        shouldShowRequestPermissionRationale = false;
                    }
                    // No rationale to show: report the denial or request the permissions again
                    if (!shouldShowRequestPermissionRationale) {
                        // After this event the flow falls through to showGuideFragment instead of
                        // requesting again.
                        if (helper.corePermissionDenied) {
                            String eventPrefix = AdConfig.decodeString("", "");
                            AdConfig.decodeString("", "");
                            EventReporter.INSTANCE.reportEvent("permissions", AdConfig.decodeString("", ""), eventPrefix + AdConfig.decodeString("", ""));
                        } else {
                            Logger.info(str, AdConfig.decodeString("", ""));
                            try {
                                // Three permissions are requested on the latest SDK and two
                                // otherwise.
                                String[] requested = SdkVersion.isLatest()
                                        ? new String[]{AdConfig.decodeString("", ""),
                                        AdConfig.decodeString("", ""),
                                        AdConfig.decodeString("", "")}
                                        : SdkVersion.isRecent()
                                        ? new String[]{AdConfig.decodeString("", ""), AdConfig.decodeString("", "")}
                                        : new String[]{AdConfig.decodeString("", ""), AdConfig.decodeString("", "")};
                                // Request code 0; on success the method returns without showing
                                // the guide fragment.
                                PermissionCompat.requestPermissions(helper.activity, requested, 0);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // The failure is logged, and control then falls through to the
                                // guide fragment.
                                Logger.error(PermissionHelper.logTag, AdConfig.decodeString("", ""), e, true);
                            }
                        }
                        helper.showGuideFragment();
                        return;
                    }
                }
                // Reached when the first permission, or any version-dependent one, still wants a
                // rationale.
                String eventPrefix = AdConfig.decodeString("", "");
                AdConfig.decodeString("", "");
                EventReporter.INSTANCE.reportEvent("permissions", AdConfig.decodeString("", ""), eventPrefix + AdConfig.decodeString("", ""));
                helper.showRationale(0);
                return;

            default:
                CameraUiHost host = (CameraUiHost) obj;
                host.controller.takePicture(true);
                return;
        }
    }
}
