/*
 * Logs a Settings analytics event when a value is picked in one of the capture option dialogs. The
 * four shared instances differ only in their type code, which onSelected uses to choose the event
 * name and label. For example, TIMER given "3" logs Setting_Timer_click with the label "Timer3",
 * while VOLUME_KEYS logs the raw value.
 */
package galdator.hd.camera.settings.activity;

import app.core.main.ui.dialog.StringSelectionListener;

import lib.base.analytics.AnalyticsTracker;

public final class OptionSelectListener implements StringSelectionListener {
    public static final OptionSelectListener BURST_INTERVAL = new OptionSelectListener(2);
    public static final OptionSelectListener BURST_MODE = new OptionSelectListener(1);
    public static final OptionSelectListener TIMER = new OptionSelectListener(0);
    public static final OptionSelectListener VOLUME_KEYS = new OptionSelectListener(3);
    // Selects which setting's click event is logged for the chosen value.
    public final int type;

    public OptionSelectListener(int type) {
        this.type = type;
    }

    @Override
    public final void onSelected(String value) {
        switch (this.type) {
            case 0:
                AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Settings", "Setting_Timer_click", "Timer" + value, null, 0L, 24);
                return;
            case 1:
                AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Settings", "Setting_BurstShoot_click", "Burst" + value, null, 0L, 24);
                return;
            case 2:
                AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Settings", "Setting_BurstInterval_click", "Interval" + value, null, 0L, 24);
                return;
            case 3:
                AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Settings", "Setting_VolumeOptions_click", value, null, 0L, 24);
                return;
            default:
                // throw null raises a NullPointerException, so an instance created with a type
                // outside 0 to 3 fails on its first selection.
                throw null;
        }
    }
}
