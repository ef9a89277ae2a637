/*
 * Uses the same dispatch scheme as ActionClickListener: the constructor pairs a target with a
 * kind, and onClick casts target to the type that kind's branch expects.
 */
package app.debug;

import android.view.View;

import app.ads3.NewUserFullAd;

import app.callbacks.UpgradeManager;

import app.camera.module.CameraUiHost;
import app.camera.module.RetryResultCallback;

import config.DialogConfig;

import app.popup.ZoomPopup;

import app.settings.SettingsHolder;

import app.ui.UpgradeGuideDialog;

import app.upgrade.UpgradeBase;
import app.upgrade.UpgradeListener;

import kotlin.jvm.internal.Intrinsics;

import lib.produce.ad.debug.DebugAdActivity;

import galdator.hd.camera.settings.activity.DebugActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DebugAdActivity activity = (DebugAdActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the card choice dialog; "Card Config" matches a case in
                // AdConfigChoiceListener's switch.
                activity.showConfigDialog("Card Config", DebugAdActivity.cardAdNames, DebugAdActivity.cardAdValues, DebugAdActivity.cardAdChecked);
                return;
            }
            case 1: {
                ZoomPopup popup = (ZoomPopup) this.target;
                // Resets the zoom seek bar to the position for zoom level 1.0.
                popup.seekBar.setProgress(popup.zoomHelper.zoomToProgress(1.0F));
                return;
            }
            case 2: {
                CameraUiHost host = (CameraUiHost) this.target;
                // Asks the NewUserFullAd singleton to show its welcome ad from the controller's
                // activity; the callback receives the host and the clicked view.
                NewUserFullAd.Companion.getInstance().showWelcomeAd(host.cameraController.activity, new RetryResultCallback(host, view));
                return;
            }
            case 3: {
                // Runs the same preview as ActionClickListener's kind 3, but with "B" as the
                // second config value and 1 instead of 3 as the sixth argument.
                DebugActivity activity = (DebugActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((UpgradeGuideDialog) UpgradeGuideDialog.create(activity, new UpgradeManager(), new DialogConfig("1.1.0", "B", null, null), 0, null, 1, new UpgradeBase(new UpgradeManager())))
                        .show();
                return;
            }
            default: {
                // Any other kind forwards code 30 to the holder's listener, cast to
                // UpgradeListener; with no listener set, the click does nothing.
                SettingsHolder.Listener listener = ((SettingsHolder) this.target).listener;
                if (listener != null) {
                    ((UpgradeListener) listener).handle(30);
                }
                return;
            }
        }
    }
}
