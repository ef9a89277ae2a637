/*
 * Reads and writes the upgrade prompt's counters and flags through the shared PreferenceStore for
 * the application context. Integers and booleans go through the store's put helpers. The last
 * remind time goes straight through the underlying SharedPreferences editor.
 */
package app.callbacks;

import android.content.Context;

import prefs.PreferenceStore;

/** The stored state of the upgrade prompt (reminders, skips, ignore) and the dialog's user count. */
public final class UpgradeSettings {
    public static final Companion Companion = new Companion();

    public final Context context;

    private UpgradeSettings(Context context) {
        this.context = context;
    }

    /**
     * The store is looked up on every call rather than kept, so each read and write goes through
     * PreferenceStore.Companion.getInstance.
     */
    private PreferenceStore store() {
        return PreferenceStore.Companion.getInstance(context);
    }

    public void setRemindInterval(int interval) {
        store().putInt("upgrade_remind_interval", interval, false);
    }

    public void setRemindCount(int count) {
        store().putInt("upgrade_remind_count", count, false);
    }

    public void setSkipCount(int count) {
        store().putInt("upgrade_skip_count", count, false);
    }

    public void setLastRemindTime(long time) {
        // The time is written with a SharedPreferences editor and apply(), so the write goes to
        // disk in the background.
        store().prefs.edit().putLong("upgrade_last_remind_time", time).apply();
    }

    public void setIgnored(boolean ignored) {
        store().putBoolean("upgrade_ignored", ignored, false);
    }

    public boolean isIgnored() {
        // Reads false until setIgnored has stored a value.
        return store().prefs.getBoolean("upgrade_ignored", false);
    }

    public int getCounter() {
        // Reads 0 until setCounter has stored a value.
        return store().getInt("upgrade_user_counter", 0);
    }

    public void setCounter(int counter) {
        store().putInt("upgrade_user_counter", counter, false);
    }

    public static final class Companion {
        public UpgradeSettings getInstance(Context context) {
            // Each call builds a new wrapper around the application context, so a passed Activity
            // is not held.
            return new UpgradeSettings(context.getApplicationContext());
        }
    }
}
