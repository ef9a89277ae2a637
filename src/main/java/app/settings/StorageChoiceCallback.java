/*
 * Full-screen ad callback for the settings screen. A false result asks the EntranceFullAd
 * singleton to show its entrance ad on the captured activity. A true result only writes an info
 * log.
 */
package app.settings;

import app.ads.AdConfig;
import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;

import logging.Logger;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class StorageChoiceCallback implements FullScreenAdHelper.FullScreenAdCallback {
    public final MainSettingActivity activity;

    public StorageChoiceCallback(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    public void onResult(boolean z) {
        if (!z) {
            EntranceFullAd.Companion.getInstance().showEntranceAd(this.activity, true, null);
        } else {
            Logger.logInfo(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        }
    }
}
