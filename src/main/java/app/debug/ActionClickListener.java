/*
 * One click listener serves five unrelated screens. The constructor pairs a target with a kind,
 * and onClick switches on kind and casts target to the type that branch expects, so a mismatched
 * pair fails with ClassCastException only when clicked.
 */
package app.debug;

import android.view.View;

import app.ads.AdConfig;

import app.callbacks.UpgradeManager;

import app.camera.CameraController;

import app.camera.module.CameraUiHost;

import config.DialogConfig;

import app.popup.ZoomPopup;

import logging.Logger;

import app.tracker.EventReporter;

import app.ui.UpgradeGuideDialog;

import app.upgrade.UpgradeBase;

import kotlin.jvm.internal.Intrinsics;

import lib.produce.ad.debug.DebugAdActivity;

import galdator.hd.camera.settings.activity.DebugActivity;
import galdator.hd.camera.splash.EntranceCrashHandleActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the reward-video choice dialog from DebugAdActivity's static name, value and
            // checked arrays; the title matches a case in AdConfigChoiceListener's switch.
            case 0: {
                DebugAdActivity activity = (DebugAdActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.showConfigDialog("Reward Video Config", DebugAdActivity.rewardAdNames, DebugAdActivity.rewardAdValues, DebugAdActivity.rewardAdChecked);
                return;
            }
            case 1: {
                ZoomPopup popup = (ZoomPopup) this.target;
                // Moves the zoom seek bar to the position for zoom level 5.0;
                // SwitchClickListener's kind 1 does the same for 1.0.
                popup.seekBar.setProgress(popup.zoomHelper.zoomToProgress(5.0F));
                return;
            }
            case 2: {
                CameraController controller = ((CameraUiHost) this.target).cameraController;
                String tag = CameraController.TAG;
                Logger.log(tag, AdConfig.decodeString("", ""));
                // Nothing happens unless the engine is ready. When it is, the code logs, reports
                // an event, and calls updateState(true) before refresh.
                if (controller.engine.ready) {
                    Logger.log(tag, AdConfig.decodeString("", ""));
                    EventReporter.reportEvent(EventReporter.INSTANCE, AdConfig.eventPrefix,
                            AdConfig.eventPrefix + AdConfig.decodeString("", ""), null, 4);
                    controller.updateState(true);
                    controller.refresh();
                }
                return;
            }
            case 3: {
                DebugActivity activity = (DebugActivity) this.target;
                // Builds and shows the upgrade guide dialog with a fixed "1.1.0" config, so it can
                // be previewed from the debug screen.
                Intrinsics.checkNotNullParameter(activity, "");
                ((UpgradeGuideDialog) UpgradeGuideDialog.create(activity, new UpgradeManager(), new DialogConfig("1.1.0", "", null, null), 0, null, 3, new UpgradeBase(new UpgradeManager())))
                        .show();
                return;
            }
            default: {
                // Any kind outside 0 to 3 lands here and treats the target as the crash-handling
                // activity, relaunching it and then finishing it.
                EntranceCrashHandleActivity activity = (EntranceCrashHandleActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.relaunch(activity);
                activity.finish();
                return;
            }
        }
    }
}
