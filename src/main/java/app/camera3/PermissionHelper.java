/*
 * Checks runtime permissions and drives the request, rationale and guide flows for one activity
 * under request codes 0, 1 and 2. The static checks go through checkPermission, which adds an
 * AppOpsManager check on one manufacturer's devices. Requests are made by requestAudioPermission,
 * requestLocationPermissions and this package's click listeners, and the host must forward the
 * system's answer to onRequestPermissionsResult. On a grant it reports an event and notifies the
 * PermissionCallback. On a denial it sets the boolean fields, which decide whether showRationale,
 * PermissionGuideDialog2 or showPermissionPrompt's guide fragment comes next.
 */
package app.camera3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import app.ads.AdConfig;
import app.callbacks.LogHelper;
import app.device.ClickUtils;
import app.device.ConfigManager;
import app.device.SdkVersion;
import app.tracker.EventReporter;
import app.ui.ClickHandler;
import logging.Logger;
import permissiondialog.ClickDismissListener;
import permissiondialog.ActivityDialogHolder;
import permissiondialog.PermissionExplainDialog;
import permissiondialog.PermissionGuideDialog;
import permissiondialog.PermissionGuideDialog2;
import ui.dialog.BaseBottomSheetDialog;
import galdator.hd.camera.R;

public class PermissionHelper {
    /**
     * Log tag shared by every log call in this class and in the two click listeners.
     */
    public static final String logTag = AdConfig.decodeString("", "");
    public final Activity activity;
    /**
     * Optional receiver of grant events. Each call site checks it for null, so leaving it unset
     * only skips the notification.
     */
    public PermissionCallback callback;
    /**
     * Set to true by AudioRequestClickListener right after it requests. showRationale(1) consumes
     * it by resetting it to false instead of opening the dialog, so one explanation prompt is
     * skipped.
     */
    public boolean audioDialogDismissed;
    /**
     * Becomes true after a denial for code 1. Once it is true and the system offers no rationale,
     * a later denial opens PermissionGuideDialog2.
     */
    public boolean audioRationaleShown;
    /**
     * Set when code 0 comes back denied. showPermissionPrompt then shows the guide fragment
     * instead of the explain dialog, and nothing in this class resets it.
     */
    public boolean corePermissionDenied;
    /**
     * Last dialog opened by showPermissionPrompt, kept so a repeated call does not stack a second
     * one while this one is showing.
     */
    public PermissionExplainDialog permissionDialog;
    /**
     * Holds the code-0 explanation sheet; showRationale(0) dismisses it and replaces it on every
     * call.
     */
    public ActivityDialogHolder explainDialog;

    /**
     * Counterpart of audioDialogDismissed for code 2; showRationale(2) reads it and resets it to
     * false.
     */
    public boolean locationDialogDismissed;
    /**
     * Counterpart of audioRationaleShown for code 2, set on each location denial.
     */
    public boolean locationRationaleShown;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only when the permission checked here and the SDK-dependent set from hasPermissions are
     * all granted. The && short-circuits, so hasPermissions is not consulted once the first check
     * fails.
     */
    public static boolean hasRequiredPermissions(Context context) {
        return PermissionHelper.isGranted(context, (app.ads.AdConfig.decodeString("", ""))) && PermissionHelper.hasPermissions(context);
    }

    /**
     * On newer SDKs this delegates to hasMediaPermissions; otherwise it checks a single
     * permission. Both paths go through isGranted, so the app-op step applies.
     */
    public static boolean hasPermissions(Context context) {
        if (SdkVersion.isNewSdk()) {
            return PermissionHelper.hasMediaPermissions(context);
        }
        return PermissionHelper.isGranted(context, (app.ads.AdConfig.decodeString("", "")));
    }

    /**
     * Returns whether permission is granted. The vendor app-op step runs only when the plain check
     * passed and sdkCheck is true. Any exception inside that step is logged and the method still
     * returns true. Example: granted with sdkCheck false skips straight to the else branch and
     * returns true.
     */
    public static boolean checkPermission(Context context, String permission, boolean sdkCheck) {
        String str = logTag;
        Logger.info(str, app.ads.AdConfig.decodeString("", "") + permission);
        boolean status = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

        if (status && sdkCheck) {
            try {
                String mfrs = Build.MANUFACTURER;
                // Falls back to Build.BRAND when MANUFACTURER equals one fixed value. The name is
                // then lower-cased with Locale.US so the comparison below does not depend on the
                // device language.
                if (TextUtils.equals(mfrs, (app.ads.AdConfig.decodeString("", "")))) {
                    mfrs = Build.BRAND;
                }

                if (mfrs != null) {
                    mfrs = mfrs.toLowerCase(Locale.US);
                }

                Logger.info(str, app.ads.AdConfig.decodeString("", "") + mfrs);

                // On one vendor's devices the app-op is checked as well
                if ((app.ads.AdConfig.decodeString("", "")).equals(mfrs)) {
                    // permissionToOp returns null for permissions that have no app-op; then the
                    // extra check is skipped and the result stays granted.
                    String permitStr = AppOpsManager.permissionToOp(permission);
                    if (permitStr != null) {
                        int uid = android.os.Process.myUid();
                        String pkgName = context.getPackageName();
                        AppOpsManager mgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                        // noteOp checks the operation and also records it. Any mode other than
                        // MODE_ALLOWED makes the method return false even though
                        // checkSelfPermission reported granted.
                        if (!(mgr.noteOp(permitStr, uid, pkgName) == AppOpsManager.MODE_ALLOWED)) {
                            Logger.info(str, app.ads.AdConfig.decodeString("", ""));
                            return false;
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.error(logTag, app.ads.AdConfig.decodeString("", ""), ex, true);
            }

            Logger.info(logTag, app.ads.AdConfig.decodeString("", ""));
            return true;
        } else {
            // Reached when the permission is not granted or sdkCheck is false; the plain
            // checkSelfPermission result is returned unchanged.
            androidx.fragment.app.z_2.f("", "", new StringBuilder(), status, str);
            return status;
        }
    }

    /**
     * The same check with the vendor app-op step enabled.
     */
    public static boolean isGranted(Context context, String permission) {
        return PermissionHelper.checkPermission(context, permission, true);
    }

    /**
     * With videoOnly, either of two checks is enough; otherwise both must pass. The app-op step is
     * skipped because sdkCheck is false.
     */
    public static boolean checkPermissionPair(Context context, boolean videoOnly) {
        boolean status;
        if (videoOnly) {
            status =
                    PermissionHelper.checkPermission(context, (app.ads.AdConfig.decodeString("", "")), false)
                            || PermissionHelper.checkPermission(context, (app.ads.AdConfig.decodeString("", "")), false);
        } else {
            status = PermissionHelper.checkPermission(
                            context, (app.ads.AdConfig.decodeString("", "")), false)
                    && PermissionHelper.checkPermission(context, (app.ads.AdConfig.decodeString("", "")), false);
        }
        return status;
    }

    /**
     * Below the newest SDK one permission is checked. On the newest SDK two checks must both pass,
     * each through isGranted.
     */
    public static boolean hasMediaPermissions(Context context) {
        boolean status;
        if (!SdkVersion.isNewestSdk()) {
            status = PermissionHelper.isGranted(context, (app.ads.AdConfig.decodeString("", "")));
        } else {
            status =
                    (PermissionHelper.isGranted(context, (app.ads.AdConfig.decodeString("", "")))) && (PermissionHelper.isGranted(context, (app.ads.AdConfig.decodeString("", ""))));
        }
        return status;
    }

    /**
     * Single check without the app-op step.
     */
    public static boolean isPermissionGranted(Context context) {
        boolean status;
        status = PermissionHelper.checkPermission(context, (app.ads.AdConfig.decodeString("", "")), false);
        return status;
    }

    /**
     * Starts an activity with a fixed action and a URI built from a fixed scheme and this
     * package's name. FLAG_ACTIVITY_NEW_TASK allows the call from a context that is not an
     * activity.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction((app.ads.AdConfig.decodeString("", "")));
        intent.setData(Uri.fromParts((app.ads.AdConfig.decodeString("", "")), context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Dispatches on the codes the request paths use: 0 from ExplainClickListener, 1 from
     * requestAudioPermission and AudioRequestClickListener, and 2 from requestLocationPermissions.
     * Any other code only logs a warning.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        LogHelper.appendAndLog("", "", new StringBuilder(), requestCode, logTag);

        switch (requestCode) {
            case 0:
                boolean coreGranted;

                // The length guards match the array sizes ExplainClickListener requests, so an
                // empty result array counts as denied. Example: on the newest SDK, results [0, 0,
                // -1] fail the third comparison (PERMISSION_GRANTED is 0), so the request is
                // treated as denied.
                if (SdkVersion.isNewestSdk()) {
                    coreGranted = grantResults.length > 2
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                } else {
                    coreGranted = grantResults.length > 1
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }

                if (coreGranted) {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    String corePrefix = (app.ads.AdConfig.decodeString("", ""));
                    app.ads.AdConfig.decodeString("", "");
                    EventReporter coreReporter = EventReporter.INSTANCE;
                    String coreEvent = (app.ads.AdConfig.decodeString("", ""));
                    com.google.android.gms.internal.ads.a_2.f("", "", android.support.v4.media.c_2.e(corePrefix),
                            coreReporter, "permissions", coreEvent);

                    if (this.callback != null) {
                        this.callback.onCoreGranted();
                    }
                } else {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    // Nothing is shown here; the flag only changes what the next
                    // showPermissionPrompt call does.
                    this.corePermissionDenied = true;
                }

                break;
            case 1:
                // An empty result array counts as a denial too.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    String audioPrefix = (app.ads.AdConfig.decodeString("", ""));
                    app.ads.AdConfig.decodeString("", "");
                    EventReporter audioReporter = EventReporter.INSTANCE;
                    String audioEvent = (app.ads.AdConfig.decodeString("", ""));
                    com.google.android.gms.internal.ads.a_2.f("", "", android.support.v4.media.c_2.e(audioPrefix),
                            audioReporter, "permissions", audioEvent);

                    if (this.callback != null) {
                        this.callback.onAudioGranted();
                    }
                } else {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    // The platform returns true here after an earlier denial that the user did not
                    // mark as final; in that case the explanation dialog is shown again through
                    // showRationale(1).
                    boolean shouldShowRationale = this.activity.shouldShowRequestPermissionRationale(
                            (app.ads.AdConfig.decodeString("", ""))
                    );

                    if (shouldShowRationale) {
                        String rationalePrefix = (app.ads.AdConfig.decodeString("", ""));
                        app.ads.AdConfig.decodeString("", "");
                        EventReporter rationaleReporter = EventReporter.INSTANCE;
                        String rationaleEvent = (app.ads.AdConfig.decodeString("", ""));
                        com.google.android.gms.internal.ads.a_2.f("", "",
                                android.support.v4.media.c_2.e(rationalePrefix), rationaleReporter, "permissions", rationaleEvent);

                        this.showRationale(1);
                    } else if (this.audioRationaleShown) {
                        String guidePrefix = (app.ads.AdConfig.decodeString("", ""));
                        app.ads.AdConfig.decodeString("", "");
                        EventReporter.INSTANCE.reportEvent(
                                "permissions",
                                (app.ads.AdConfig.decodeString("", "")),
                                android.support.v4.media.c_2.e(guidePrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
                        );
                        new PermissionGuideDialog2(
                                activity,
                                R.drawable.ic_permission_audio,
                                R.string.permission_guide_title_audio,
                                R.dimen.sp_18,
                                R.string.permission_guide_content_audio,
                                (app.ads.AdConfig.decodeString("", ""))
                        );
                    }

                    // Set only after both checks, so the guide dialog can appear only on a denial
                    // that follows an earlier one.
                    this.audioRationaleShown = true;
                }

                break;
            case 2:
                // Both requested results must be granted; a shorter array is a denial.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    String locationPrefix = (app.ads.AdConfig.decodeString("", ""));
                    app.ads.AdConfig.decodeString("", "");
                    EventReporter locationReporter = EventReporter.INSTANCE;
                    String locationEvent = (app.ads.AdConfig.decodeString("", ""));
                    com.google.android.gms.internal.ads.a_2.f("", "", android.support.v4.media.c_2.e(locationPrefix),
                            locationReporter, "permissions", locationEvent);

                    if (this.callback != null) {
                        this.callback.onLocationGranted();
                    }
                } else {
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    // A rationale for either of the two permissions is enough to show the
                    // explanation.
                    boolean shouldShowLocationRationale = this.activity.shouldShowRequestPermissionRationale(
                            (app.ads.AdConfig.decodeString("", "")))
                            || this.activity.shouldShowRequestPermissionRationale((app.ads.AdConfig.decodeString("", "")));

                    if (shouldShowLocationRationale) {
                        String rationalePrefix = (app.ads.AdConfig.decodeString("", ""));
                        app.ads.AdConfig.decodeString("", "");
                        EventReporter rationaleReporter = EventReporter.INSTANCE;
                        String rationaleEvent = (app.ads.AdConfig.decodeString("", ""));
                        com.google.android.gms.internal.ads.a_2.f("", "",
                                android.support.v4.media.c_2.e(rationalePrefix), rationaleReporter, "permissions", rationaleEvent);

                        this.showRationale(2);
                    } else if (this.locationRationaleShown) {
                        String guidePrefix = (app.ads.AdConfig.decodeString("", ""));
                        app.ads.AdConfig.decodeString("", "");
                        EventReporter.INSTANCE.reportEvent(
                                "permissions",
                                (app.ads.AdConfig.decodeString("", "")),
                                android.support.v4.media.c_2.e(guidePrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
                        );
                        new PermissionGuideDialog2(
                                activity,
                                R.drawable.ic_permission_location,
                                R.string.pg_permission_dialog_title,
                                R.dimen.sp_24,
                                R.string.guide_location_permission_des, (app.ads.AdConfig.decodeString("", ""))
                        );
                    }

                    this.locationRationaleShown = true;
                    Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                    // On every code-2 denial, false is also stored under a fixed ConfigManager
                    // key.
                    ConfigManager.getInstance().putBoolean((app.ads.AdConfig.decodeString("", "")), false, false);
                }

                break;
            default:
                Logger.warn(logTag, (app.ads.AdConfig.decodeString("", "")) + requestCode, false);
        }
    }

    /**
     * Requests one permission under code 1 with no explanation first; the answer arrives in
     * onRequestPermissionsResult case 1.
     */
    public void requestAudioPermission() {
        Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
        Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
        final String[] permissions = new String[]{(app.ads.AdConfig.decodeString("", ""))};
        ActivityCompat.requestPermissions(this.activity, permissions, 1);
    }

    /**
     * Requests two permissions under code 2, matching the two results that case 2 checks.
     */
    public void requestLocationPermissions() {
        Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
        Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
        final String[] permissions = new String[]{(app.ads.AdConfig.decodeString("", "")), (app.ads.AdConfig.decodeString("", ""))};
        ActivityCompat.requestPermissions(this.activity, permissions, 2);
    }

    /**
     * After a code-0 denial this shows the guide fragment. Otherwise it opens the explain dialog,
     * wired to ClickHandler(this, 1), unless the dialog from a previous call is still showing.
     */
    public void showPermissionPrompt() {
        if (this.corePermissionDenied) {
            String guidePrefix = (app.ads.AdConfig.decodeString("", ""));
            app.ads.AdConfig.decodeString("", "");
            EventReporter.INSTANCE.reportEvent(
                    "permissions",
                    (app.ads.AdConfig.decodeString("", "")),
                    android.support.v4.media.c_2.e(guidePrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
            );
            this.showGuideFragment();
        } else {
            // Each null is checked in order, so a dialog that was never created and one with no
            // inner dialog both count as not showing.
            if (!(this.permissionDialog != null && this.permissionDialog.dialog != null && this.permissionDialog.dialog.isShowing())) {
                String dialogPrefix = (app.ads.AdConfig.decodeString("", ""));
                app.ads.AdConfig.decodeString("", "");
                EventReporter.INSTANCE.reportEvent(
                        "permissions",
                        (app.ads.AdConfig.decodeString("", "")),
                        android.support.v4.media.c_2.e(dialogPrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
                );
                this.permissionDialog = new PermissionExplainDialog(
                        this.activity,
                        null,
                        null,
                        null,
                        new ClickHandler(this, 1)
                );
            }
        }
    }

    /**
     * Does nothing when the activity is missing, finishing or destroyed, because a fragment
     * transaction would fail there. The cast requires an AppCompatActivity. Reusing the fragment
     * found by tag keeps repeated calls from adding a second copy. commitAllowingStateLoss still
     * commits after the state is saved, but that change can be lost on restore.
     */
    public final void showGuideFragment() {
        if (!(this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed())) {
            FragmentManager fm = ((AppCompatActivity) this.activity).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment existing = fm.findFragmentByTag((app.ads.AdConfig.decodeString("", "")));
            if (existing != null) {
                ft.show(existing);
            } else {
                ft.add(new PermissionGuideDialog(), (app.ads.AdConfig.decodeString("", "")));
            }
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the explanation for a request code. Code 0 always rebuilds its bottom sheet. Codes 1
     * and 2 skip one showing when the matching dismissed flag is set, and reset that flag.
     */
    public final void showRationale(int permissionRequestCode) {
        LogHelper.appendAndLog("", "", new StringBuilder(), permissionRequestCode, logTag);

        boolean dialogDismissed;

        switch (permissionRequestCode) {
            case 0:
                Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));

                // The previous sheet is dismissed first, so repeated calls do not leave an older
                // sheet on screen.
                if (this.explainDialog != null) {
                    if (this.explainDialog.dialog != null) {
                        this.explainDialog.dialog.dismiss();
                    }
                    this.explainDialog = null;
                }

                ActivityDialogHolder holder = new ActivityDialogHolder(
                        this.activity,
                        new ExplainClickListener(this, permissionRequestCode)
                );
                this.explainDialog = holder;
                View view = LayoutInflater.from(holder.activity).inflate(R.layout.dialog_permission_explain1, null);
                // The OK view gets a ClickDismissListener bound to the holder, so it acts on the
                // dialog stored on it below.
                ClickUtils.setOnClick(view.findViewById(R.id.tv_ok), 0L, new ClickDismissListener(holder), 1);
                BaseBottomSheetDialog dialog = new BaseBottomSheetDialog(holder.activity, 0);
                // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL
                BaseBottomSheetDialog.showWithContent(dialog, false, false, view, false, 49, 3, null);
                // Stored after showing so the next showRationale(0) call can dismiss it.
                holder.dialog = dialog;
                break;
            case 1:
                Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                dialogDismissed = this.audioDialogDismissed;

                // Example: a click on AudioRequestClickListener sets the flag to true. The next
                // showRationale(1) call only resets it to false, and the call after that shows the
                // dialog again.
                if (dialogDismissed) {
                    this.audioDialogDismissed = false;
                } else {
                    String audioPrefix = (app.ads.AdConfig.decodeString("", ""));
                    app.ads.AdConfig.decodeString("", "");
                    EventReporter.INSTANCE.reportEvent(
                            "permissions",
                            (app.ads.AdConfig.decodeString("", "")),
                            android.support.v4.media.c_2.e(audioPrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
                    );
                    new PermissionExplainDialog(
                            this.activity,
                            R.drawable.ic_permission_audio,
                            null,
                            R.string.voice_capture_microphone_permission,
                            new AudioRequestClickListener(this, permissionRequestCode)
                    );
                }

                break;
            case 2:
                Logger.info(logTag, (app.ads.AdConfig.decodeString("", "")));
                dialogDismissed = this.locationDialogDismissed;

                if (dialogDismissed) {
                    this.locationDialogDismissed = false;
                } else {
                    String locationPrefix = (app.ads.AdConfig.decodeString("", ""));
                    app.ads.AdConfig.decodeString("", "");
                    EventReporter.INSTANCE.reportEvent(
                            "permissions",
                            (app.ads.AdConfig.decodeString("", "")),
                            android.support.v4.media.c_2.e(locationPrefix).append(app.ads.AdConfig.decodeString("", "")).toString()
                    );
                    // The click goes to PermissionClickListener with the same request code, 2.
                    new PermissionExplainDialog(
                            this.activity,
                            R.drawable.ic_permission_location,
                            null,
                            R.string.need_location_permission_des,
                            new PermissionClickListener(this, permissionRequestCode)
                    );
                }

                break;
            default:
                Logger.warn(logTag, (app.ads.AdConfig.decodeString("", "")) + permissionRequestCode, false);
        }
    }

    /**
     * Implemented by the host to continue after a grant. Each method runs only on a successful
     * result for its code, and only when callback is set.
     */
    public interface PermissionCallback {
        void onCoreGranted();
        void onAudioGranted();
        void onLocationGranted();
    }
}
