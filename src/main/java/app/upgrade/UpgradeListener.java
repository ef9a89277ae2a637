package app.upgrade;

import app.settings.SettingsHolder;

// A settings listener that handles an upgrade request code.
public interface UpgradeListener extends SettingsHolder.Listener {
    void handle(int requestCode);
}
