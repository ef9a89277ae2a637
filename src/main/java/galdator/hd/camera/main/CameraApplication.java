/*
 * Runs once at process start. After the base setup it kills the process if resources are
 * unavailable, then sets up view helpers and several static globals. Firebase analytics is created
 * and enabled only when isVoiceMuted returns false; otherwise the tracker gets no Firebase
 * instance and analyticsEnabled stays false.
 */
package galdator.hd.camera.main;

import com.google.firebase.analytics.FirebaseAnalytics;

import lib.base.analytics.AnalyticsTracker;

import lib.camera.core.log.LogUtils;

import app.promo.PromoApplication;
import app.audio.AudioMuteState;
import config.PromoSettings;

import toolkit.core.android.view.ext.ViewExtensions;

public class CameraApplication extends PromoApplication {
    @Override
    public void onCreate() {
        LogUtils.debug("CameraApplication", "onCreate");
        super.onCreate();
        LogUtils.debug("CameraApplication", "checkAppReplacingState");
        // A null Resources object ends the process here, before any of the globals below are set.
        if (getResources() == null) {
            LogUtils.error("CameraApplication", "app is replacing, kill");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        ViewExtensions.init(this);
        LogUtils.isAppReplacing = false;
        PromoSettings.getInstance().enabled = true;
        AudioMuteState.settingsHolder = app.prefs.PromoConfig.create(null);
        AnalyticsTracker.appContext = this;
        boolean analyticsEnabled = false;
        if (!AudioMuteState.isVoiceMuted(this)) {
            AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            analyticsEnabled = true;
        }
        AnalyticsTracker.analyticsEnabled = analyticsEnabled;
    }
}
