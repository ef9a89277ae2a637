/*
 * Handles clicks on two debug-screen buttons with one class, choosing the action by the mode given
 * at construction. Mode 0 opens the app's log file in an external viewer through a file URI, but
 * only if the file exists. Any other mode builds an upgrade guide dialog from a fixed DialogConfig
 * and shows it at once. Both branches act on the DebugActivity captured in the constructor.
 */
package app.settings;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.callbacks.UpgradeManager;
import app.device.FileIntents;
import app.device.SdkVersion;
import app.ui.UpgradeGuideDialog;
import app.upgrade.UpgradeBase;
import kotlin.jvm.internal.Intrinsics;

import config.DialogConfig;

import logs.LogFiles;

import galdator.hd.camera.settings.activity.DebugActivity;

public final class DebugButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the log file, and any other value shows the upgrade
     * dialog.
     */
    public final int mode;
    public final DebugActivity activity;

    public DebugButtonClickListener(DebugActivity debugActivity, int i) {
        this.mode = i;
        this.activity = debugActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    DebugActivity debugActivity = this.activity;
                    int i = DebugActivity.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                    File logFile = LogFiles.INSTANCE.getLogFile(debugActivity);
                    // When no log file exists yet, the click does nothing.
                    if (logFile.exists()) {
                        Uri uri;
                        String str;
                        if (SdkVersion.isAtLeastN()) {
                            uri = FileProvider.getUriForFile(debugActivity, debugActivity.getPackageName() + ".provider", logFile);
                            str = "{\n                    //\u2026, file)\n                }";
                        } else {
                            uri = Uri.fromFile(logFile);
                            str = "{\n                    Ur\u2026e(file)\n                }";
                        }
                        Intrinsics.checkNotNull(uri, str);
                        FileIntents.openFile(debugActivity, uri, "application/octet-stream", "");
                    }
                    return;
                }
            default:
                {
                    DebugActivity debugActivity = this.activity;
                    int i = DebugActivity.DEFAULT_MODE;
                    // Every non-zero mode ends here: two fresh UpgradeManager instances and a
                    // DialogConfig with version "1.1.0" feed the dialog, which is shown right
                    // away.
                    Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                    ((UpgradeGuideDialog) UpgradeGuideDialog.create(debugActivity, new UpgradeManager(), new DialogConfig("1.1.0", "A", null, null), 0, null, 0,
                            new UpgradeBase(new UpgradeManager()))).show();
                    return;
                }
        }
    }
}
