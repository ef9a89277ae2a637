package app.upgrade;

import app.upgrade.dialog.UpgradeDialogHelper;

public class UpgradeConfig {
    public String key;
    public int code;
    public String name;
    public String version;
    public String channel;
    public long timestamp;
    public boolean enabled;
    public UpgradeDialogHelper toaster;

    public UpgradeConfig(UpgradeConfigBuilder builder) {}
}
