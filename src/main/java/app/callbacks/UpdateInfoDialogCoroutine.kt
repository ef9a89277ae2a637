/*
 * Loads a dialog config for an update code and, when one exists, shows an upgrade dialog built by
 * the toaster in the AppUpgrade singleton's config. UpdateInfoDialogCoroutine wraps the same call
 * as a suspend block that takes a CoroutineScope, so it can be handed to a coroutine builder. Its
 * continuation argument is ignored.
 */
package app.callbacks

import android.app.Activity
import app.upgrade.AppUpgrade
import config.DialogConfig
import app.upgrade.info.UpgradeConfigLoader
import guide.GuideListener

// Loads the dialog config for the given update code and shows the upgrade dialog when one is found.
public suspend fun loadUpdateInfoAndShowDialog(activity: Activity, updateInfoCode: Int, themesFactory: UpgradeManager, jumpFlag: Int, callback: GuideListener?, dialogListener: StatsProvider?) {
    val loadDialogConfig: DialogConfig? =
        UpgradeConfigLoader.loadDialogConfig(activity, updateInfoCode.toString())
    // A null config means there is nothing to show, so the function returns without touching
    // AppUpgrade.
    if (loadDialogConfig != null) {
        val appUpgrade: AppUpgrade = AppUpgrade.getInstance()
        // This runs before config is read, and the toaster used next comes from that config.
        appUpgrade.checkInit()
        appUpgrade.config.toaster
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

// The coroutine block that shows the upgrade dialog for an available version.
public class UpdateInfoDialogCoroutine(
    private val activity: Activity,
    private val updateInfoCode: Int,
    private val manager: UpgradeManager,
    private val jumpFlag: Int,
    private val callback: GuideListener?,
    private val dialogListener: StatsProvider?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadUpdateInfoAndShowDialog(activity, updateInfoCode, manager, jumpFlag, callback, dialogListener)
    }
}
