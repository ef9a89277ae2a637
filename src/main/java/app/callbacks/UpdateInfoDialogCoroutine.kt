package app.callbacks

import android.app.Activity
import app.upgrade.AppUpgrade
import app.upgrade.info.DialogConfig
import app.upgrade.info.UpgradeConfigLoader
import app.upgrade.listener.DismissListener

// Loads the dialog config for the given update code and shows the upgrade dialog when one is found.
public suspend fun loadUpdateInfoAndShowDialog(activity: Activity, updateInfoCode: Int, themesFactory: UpgradeManager, jumpFlag: Int, callback: DismissListener?, dialogListener: DialogListener?) {
    val loadDialogConfig: DialogConfig? =
        UpgradeConfigLoader.loadDialogConfig(activity, updateInfoCode.toString())
    // A null config means there is nothing to show for this code, and the function returns without
    // touching AppUpgrade.
    if (loadDialogConfig != null) {
        val appUpgrade: AppUpgrade = AppUpgrade.Companion.getInstance()
        // checkInit is called before getConfig, so keep this order when reading the dialog helper.
        appUpgrade.checkInit()
        appUpgrade.getConfig().getDialogHelper()
            .createUpgradeDialog(
                activity,
                themesFactory,
                loadDialogConfig,
                jumpFlag,
                callback,
                null,
                dialogListener
            )
            .show()
    }
}
