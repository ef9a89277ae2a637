package app.callbacks;

import android.content.Context;

/** Where the upgrade dialog keeps the user count it shows. */
public final class UpgradeStatsHolder {
    public static final Store store = new Store();

    private UpgradeStatsHolder() {
    }

    public static final class Store {
        public UpgradeSettings get(Context context) {
            return UpgradeSettings.Companion.getInstance(context);
        }
    }
}
