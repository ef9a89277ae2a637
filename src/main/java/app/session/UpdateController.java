/*
 * Settings upgrade flow on top of UpgradeBase and its UpgradeManager. start asks the manager to
 * check, and the answer returns through onUpgradeChecked, which forwards it to the callback given
 * at construction when one was given. start and showDialog cast the activity to CoroutineScope, so
 * the activity must implement it. startUpdate and release act on the same manager, and release
 * unregisters it.
 */
package app.session;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.UpgradeManager;
import app.upgrade.UpdateConfirmListener;
import app.upgrade.UpgradeBase;
import app.upgrade.UpgradeCheckListener;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import listeners.UpdateResultCallback;

/**
 * The settings screen's upgrade flow: checks for an update, tells the screen whether one is offered,
 * and on the "new version" row asks for the notification permission before the upgrade dialog.
 */
public class UpdateController extends UpgradeBase {
    public static final int REQUEST_NOTIFICATION = 4097;

    public final Function1<Boolean, ?> resultCallback;
    public final UpgradeManager checker;
    private final Prompt prompt = new Prompt();

    public UpdateController(Function1<Boolean, ?> resultCallback) {
        super(new UpgradeManager());
        this.resultCallback = resultCallback;
        this.checker = getManager();
    }

    public void start(Activity activity) {
        checker.checkForUpdate(activity, new UpgradeCheckListener(this, (CoroutineScope) activity, activity));
    }

    public Prompt getPrompt() {
        return prompt;
    }

    public void startUpdate() {
        getManager().startUpgrade(true);
    }

    public void showDialog(Activity activity, UpgradeManager checker) {
        // Acts as if the user had already confirmed, passing true straight to
        // UpdateConfirmListener.
        new UpdateConfirmListener(this, activity, (CoroutineScope) activity).onResult(true);
    }

    @Override
    public void onUpgradeChecked(boolean update) {
        if (resultCallback != null) {
            resultCallback.invoke(update);
        }
    }

    public void release() {
        getManager().unregister();
    }

    /** Asks once for the permission the "update ready" notification needs. */
    public static final class Prompt {
        public boolean shown;

        public void show(Activity activity, UpdateResultCallback callback) {
            // shown is set before the check, so it records that the prompt was tried even when the
            // permission is already granted.
            shown = true;
            // Only on API 33 and later without the permission is a request sent and the callback
            // skipped. The answer then arrives in the activity's onRequestPermissionsResult with
            // request code 4097.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION);
                return;
            }
            callback.onResult(true);
        }
    }
}
