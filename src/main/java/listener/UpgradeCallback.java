package listener;

/** The app's hooks into the upgrade library; UpgradeDialogHelper gives the default ones. */
public interface UpgradeCallback {
}
