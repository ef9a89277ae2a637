package app.callbacks;

import android.app.Activity;

/** Told when the user taps "update" in an upgrade dialog, with the manager of that update. */
public interface StatsProvider {
    void track(Activity activity, UpgradeManager manager);
}
