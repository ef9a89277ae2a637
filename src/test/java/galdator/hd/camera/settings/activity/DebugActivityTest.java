/*
 * Drives the debug screen's buttons and switches and checks what each one leaves behind: a started
 * activity, a posted notification, a shown dialog or a stored flag. Each test builds a fresh
 * activity through the full setup lifecycle, so its views exist before findViewById is called.
 * Results are read from Robolectric shadows rather than from the platform.
 */
package galdator.hd.camera.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.device.ConfigManager;
import app.ui.UpgradeGuideDialog;
import galdator.hd.camera.R;
import galdator.hd.camera.splash.EntranceCrashHandleActivity;
import logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void sendLogSharesTheLogFileThroughTheFileProvider() {
        // A non-empty log buffer is set before the screen is built, so the send-log button has
        // something to share.
        Logger.logBuffer = new StringBuffer("a logged line");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        activity.findViewById(R.id.send_log).performClick();

        // The share must arrive as a VIEW intent whose data is a content URI under the
        // "<package>.provider" authority, the form a FileProvider gives, rather than a file path.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shared.getAction());
        assertEquals("content", shared.getData().getScheme());
        assertEquals(activity.getPackageName() + ".provider", shared.getData().getAuthority());
    }

    @Test
    public void errorDialogNotificationAndUpgradeDialogButtons() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        // The error-dialog button shows no dialog here; it starts the crash-handling entrance
        // activity, and that activity's class name is checked.
        activity.findViewById(R.id.show_error_dialog).performClick();
        assertEquals(EntranceCrashHandleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.show_upgrade_notification).performClick();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so a second post from the same click would fail
        // the count.
        assertEquals(1, shadowOf(manager).size());

        // getLatestDialog returns the most recently shown dialog, so the type and showing checks
        // apply to the dialog this click opened.
        activity.findViewById(R.id.show_upgrade_dialog_a1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeGuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void testSwitchesStoreTheirFlags() {
        // setChecked fires each switch's change listener at once, so the flags can be read back
        // without idling the looper.
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        ((SwitchCompat) activity.findViewById(R.id.test_upgrade_dialog)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.test_blur)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.test_new_user)).setChecked(true);

        // Each flag is read under its literal key with false as the default, so a switch that
        // stores nothing fails its assertion.
        assertTrue(ConfigManager.getInstance().preferences.getBoolean("UpgradeDialogTest", false));
        assertTrue(ConfigManager.getInstance().preferences.getBoolean("BlurTest", false));
        assertTrue(ConfigManager.getInstance().preferences.getBoolean("NewUserTest", false));
    }
}
