/*
 * A BaseUpgrade that returns the manager passed to its constructor instead of creating one. The
 * check, checked and skipped hooks do nothing here and are left for subclasses to override.
 */
package app.upgrade;

import android.app.Activity;

import app.callbacks.BaseUpgrade;
import app.callbacks.UpgradeManager;

public class UpgradeBase extends BaseUpgrade {
    public final UpgradeManager scope;
    public UpgradeBase(UpgradeManager scope) {
        this.scope = scope;
    }

    @Override
    public UpgradeManager createManager() {
        return this.scope;
    }

    public void onUpgradeChecked(boolean update) {

    }

    @Override
    public void checkUpgrade(Activity activity) {

    }

    public void onUpgradeSkipped() {

    }

}
