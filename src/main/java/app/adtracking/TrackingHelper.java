/*
 * Singleton holding five ad-tracking switches read from PrefsStore by init. Until init runs, each
 * switch stays -1. track reports an event under CATEGORY through EventReporter, using the event
 * name as the action and the unit id as the label.
 */
package app.adtracking;

import android.content.Context;

import app.tracker.EventReporter;
import prefs.PrefsStore;

/**
 * Which ad events go to analytics (server switches, "1" on), read on first use: -1 until read.
 * Clicks are tracked unless switched off ("0").
 */
public final class TrackingHelper {
    private static final TrackingHelper INSTANCE = new TrackingHelper();
    public static final String CATEGORY = "ad_track";

    /**
     * After init, each switch holds the parsed stored number or its default: 1 for clicks and 0
     * for the others.
     */
    public int clickState = -1;
    public int failedState = -1;
    public int impressionState = -1;
    public int loadedState = -1;
    public int requestState = -1;

    private TrackingHelper() {
    }

    public static TrackingHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        clickState = readState("ad_track_click", 1);
        failedState = readState("ad_track_failed", 0);
        impressionState = readState("ad_track_impression", 0);
        loadedState = readState("ad_track_loaded", 0);
        requestState = readState("ad_track_request", 0);
    }

    /**
     * A missing, blank or non-numeric value gives the default. Surrounding spaces are trimmed
     * before parsing, so " 1 " reads as 1 and "on" falls back to the default.
     */
    private static int readState(String key, int defaultState) {
        String value = PrefsStore.getValue(key, "");
        if (value == null || value.trim().isEmpty()) {
            return defaultState;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultState;
        }
    }

    public void track(Context context, String adUnitId, String event) {
        // A null unit id is reported as an empty label, so reportEvent never gets null from this
        // call.
        EventReporter.INSTANCE.reportEvent(CATEGORY, event, adUnitId == null ? "" : adUnitId);
    }
}
