/*
 * Checks the dialog the crash-handling entrance screen shows on start. Its message follows the
 * default locale, the positive button opens the app's Play Store page, the negative button opens a
 * mail compose, and either button finishes the screen. The default locale is saved when the test
 * object is built and restored after each test.
 */
package galdator.hd.camera.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class EntranceCrashHandleActivityTest {
    /**
     * Captured when the test object is constructed, before any test changes it, so tearDown can
     * put it back.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    @Test
    public void showsTheLocalizedMessageAndReinstallOpensTheStorePage() {
        // Set before the activity is built so its message loads in German; only the prefix is
        // compared.
        Locale.setDefault(Locale.GERMANY);
        EntranceCrashHandleActivity activity = Robolectric.buildActivity(EntranceCrashHandleActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().startsWith("Programm besch"));

        dialog.findViewById(R.id.tv_positive).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URL is built from the running package name, so the check holds for any
        // application id.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOpensAnEmail() {
        EntranceCrashHandleActivity activity = Robolectric.buildActivity(EntranceCrashHandleActivity.class).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message/rfc822 type marks the send intent as an email.
        assertEquals("message/rfc822", mail.getType());
        assertTrue(activity.isFinishing());
    }
}
