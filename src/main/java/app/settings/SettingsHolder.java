package app.settings;

import lib.store.prefs.SettingsStore;

/** Holds the settings store open for the debug fields and the listener of the debug switches. */
public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public Listener listener;

    public void init() {
        SettingsStore.getInstance();
    }

    /** Told when a debug switch of the settings changes. */
    public interface Listener {
    }
}
