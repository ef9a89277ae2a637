/*
 * Holds the upgrade settings. The constructor reads nothing from the builder and only sets toaster
 * and options to the same default dialog helper, so every other field keeps its Java default of
 * null, 0 or false. getRemoteSettings returns that same toaster.
 */
package app.upgrade;

import app.upgrade.dialog.UpgradeDialogHelper;

import v4.NotificationController;

public class UpgradeConfig {
    public String key;
    public int code;
    public String name;
    public String version;
    public String channel;
    public long timestamp;
    public boolean enabled;
    public UpgradeDialogHelper toaster;
    public UpgradeDialogHelper options;
    public boolean debug;
    public long checkDelayTime;
    public String targetUrl;
    public String appName;
    public int notifyIconRes;
    public String upgradeInfo;
    public String localFileUrl;
    public NotificationController notifyManager;

    public UpgradeConfig(UpgradeConfigBuilder builder) {
        this.toaster = UpgradeDialogHelper.INSTANCE_DEFAULT;
        this.options = this.toaster;
    }

    public UpgradeDialogHelper getRemoteSettings() {
        return toaster;
    }
}
