/*
 * Opens the system folder picker (ACTION_OPEN_DOCUMENT_TREE) when a dialog button is clicked, so
 * the chosen tree comes back to the activity under its safRequestCode.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class SafDialogClickListener implements DialogInterface.OnClickListener {
    public final MainSettingActivity activity;

    public SafDialogClickListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainSettingActivity mainSettingActivity = this.activity;
        int i2 = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            // If no activity can handle the intent, the click does nothing instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(mainSettingActivity.getPackageManager()) != null) {
                mainSettingActivity.startActivityForResult(intent, mainSettingActivity.safRequestCode);
            }
        } catch (Exception e) {
            Logger.logError("MainSettingActivity", "failed to launch SAF dialog", e, true);
        }
    }
}
