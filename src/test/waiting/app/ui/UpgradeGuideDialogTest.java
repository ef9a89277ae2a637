package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.UpgradeManager;
import app.upgrade.UpgradeBase;
import config.DialogConfig;

/** The upgrade dialog's update button starts a flexible update; once downloaded, "update ready" is posted. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeGuideDialogTest {

    @After
    public void noOffer() {
        h8.b_2.setOfferedUpdate(null);
    }

    @Test
    public void updateButtonStartsAFlexibleUpdateAndItsDownloadPostsTheReadyNotification() {
        h8.b_2.setOfferedUpdate(new h8.a_2(42, 2, 0, 0L, 2048L, 0, true, true));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpgradeBase upgrade = new UpgradeBase(new UpgradeManager());
        UpgradeManager manager = upgrade.getManager();
        manager.checkForUpdate(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        UpgradeGuideDialog dialog = (UpgradeGuideDialog) UpgradeGuideDialog.create(activity, manager,
                new DialogConfig("1.1.0", "", null, null), 0, null, 0, upgrade);
        dialog.show();
        dialog.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.flexibleStarted);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
