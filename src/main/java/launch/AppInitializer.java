package launch;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.audio.AudioMuteState;
import lib.base.analytics.AnalyticsTracker;

// The application's once-only setup that the camera screen asks for on start: the analytics
// switch (Firebase is created and events enabled unless the voice is muted).
public final class AppInitializer {
    public final Application application;
    public boolean initialized;

    public AppInitializer(Application application) {
        this.application = application;
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        AnalyticsTracker.appContext = application;
        boolean analyticsEnabled = false;
        if (!AudioMuteState.isVoiceMuted(application)) {
            AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            analyticsEnabled = true;
        }
        AnalyticsTracker.analyticsEnabled = analyticsEnabled;
    }
}
