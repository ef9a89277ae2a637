package config;

/**
 * What an upgrade dialog shows for one available version: the version name, the channel ("A" a
 * flexible update with the feature list, "B" a major update with its reasons) and the texts.
 */
public final class DialogConfig {
    public final String version;
    public final String channel;
    public final UpdateText updateText;
    public final UpdateReasons reasons;

    public DialogConfig(String version, String channel, UpdateText updateText, UpdateReasons reasons) {
        this.version = version;
        this.channel = channel;
        this.updateText = updateText;
        this.reasons = reasons;
    }
}
