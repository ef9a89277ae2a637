/*
 * Watches Play Core install state updates and unregisters itself from the UpgradeManager's update
 * manager once an install is over, so it stops receiving updates.
 */
package app.callbacks;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements j8.b_2 {
    public final UpgradeManager upgradeManager;

    public InstallStateListener(UpgradeManager upgradeManager) {
        this.upgradeManager = upgradeManager;
    }

    @Override
    public void a(Object state) {
        InstallState installState = (InstallState) state;
        Intrinsics.checkNotNullParameter(installState, "installState");
        // stop listening once the install has reached a final state
        if (installState.installStatus() == 5 || installState.installStatus() == 6 || installState.installStatus() == 4) {
            UpgradeManager manager = this.upgradeManager;
            Objects.requireNonNull(manager);
            try {
                h8.b_2 appUpdateManager = manager.appUpdateManager;
                // Without an update manager there is nothing to unregister. Errors from
                // unregistering are only printed, so this state callback never throws.
                if (appUpdateManager != null) {
                    appUpdateManager.b(this);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
