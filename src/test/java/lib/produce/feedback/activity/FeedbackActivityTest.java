/*
 * Tests the feedback screen without its onCreate, which throws at a signature check. screen()
 * builds the activity without running its lifecycle, inflates the layout and builds the binding by
 * hand. Tests then set public state (rateItems, imageUris, feedbackPhotoAdapter) and call the
 * action classes or onActivityResult directly. Started activities are read back from the
 * Robolectric shadow to check the mail intent, the camera intent and the switch to
 * OldFeedbackActivity. Photos go through the app's FileProvider authority, so the provider's
 * static root cache is cleared before every test.
 */
package lib.produce.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.device.ConfigManager;
import app.feedback2.FeedbackPhotoAdapter;
import binding.FeedbackBinding;
import feedback.FeedbackConstants;
import feedback.OpenOptionsAction;
import feedback.SubmitFeedbackAction;
import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** FileProvider keeps its roots in a static cache; each test's application has new directories. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // sCache is a private static field of FileProvider, reached by reflection; clearing it
        // makes the provider rebuild its roots from this test's application directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The screen past its signature check: the views onCreate binds, as it binds them. */
    private static FeedbackActivity screen() {
        // Calling get() without create() leaves onCreate, and its signature check, unrun.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).get();
        View v = activity.getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // The arguments follow the binding constructor's parameter order; a misplaced view id or
        // cast only fails at run time.
        activity.binding = new FeedbackBinding((ConstraintLayout) v, (TextView) v.findViewById(R.id.btn_submit),
                (AppCompatEditText) v.findViewById(R.id.et_feedback_content), (AppCompatImageView) v.findViewById(R.id.iv_bar_camera),
                (AppCompatImageView) v.findViewById(R.id.iv_bar_close), (AppCompatImageView) v.findViewById(R.id.iv_bt_add_photo),
                (AppCompatImageView) v.findViewById(R.id.iv_feedback_take_photos), v.findViewById(R.id.line),
                (LinearLayout) v.findViewById(R.id.ll_add_photos), (LinearLayout) v.findViewById(R.id.ll_input),
                (AppCompatImageView) v.findViewById(R.id.rate_star_1), (AppCompatImageView) v.findViewById(R.id.rate_star_2),
                (AppCompatImageView) v.findViewById(R.id.rate_star_3), (AppCompatImageView) v.findViewById(R.id.rate_star_4),
                (AppCompatImageView) v.findViewById(R.id.rate_star_5), (RecyclerView) v.findViewById(R.id.rcy_photos),
                (RecyclerView) v.findViewById(R.id.rv_reason), (ScrollView) v.findViewById(R.id.scrollView),
                (Space) v.findViewById(R.id.space), (AppCompatTextView) v.findViewById(R.id.tv_bar_des),
                (AppCompatTextView) v.findViewById(R.id.tv_bar_title), (AppCompatTextView) v.findViewById(R.id.tv_remind),
                (AppCompatTextView) v.findViewById(R.id.tv_title));
        return activity;
    }

    @Test
    public void theSignatureCheckStaysInForce() {
        // Here the SecurityException comes straight out of create, with no wrapping.
        assertThrows(SecurityException.class, () -> Robolectric.buildActivity(FeedbackActivity.class).create());
    }

    @Test
    public void submitWithReasonsAndTwoPhotosSendsOneMailCarryingBoth() {
        FeedbackActivity activity = screen();
        // Items 0 and 4 are checked, and their labels join in array order with a comma and no
        // space, so the body starts "Photo quality,Bugs".
        activity.rateItems[0].checked = true;
        activity.rateItems[4].checked = true;
        activity.binding.etContent.setText("  the shutter hangs  ");
        // Only the Uris are passed on; the send intent needs no files behind them.
        Uri first = Uri.parse("content://galdator.hd.camera.provider/cache/a.jpg");
        Uri second = Uri.parse("content://galdator.hd.camera.provider/cache/b.jpg");
        activity.imageUris.add(first);
        activity.imageUris.add(second);

        new SubmitFeedbackAction(activity, activity.binding).invoke(activity.binding.btnSubmit);

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // 1010 is the request code the send starts with; the thanks test below returns a result
        // under the same code.
        assertEquals(1010, sent.requestCode);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.intent.getAction());
        ArrayList<Uri> streams = sent.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertTrue(streams.contains(first) && streams.contains(second));
        String body = sent.intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Photo quality,Bugs"));
        assertTrue(body, body.contains("the shutter hangs"));
        // A second started activity here would mean the mail was sent more than once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void submitWithNoReasonShowsTheReminderAndSendsNothing() {
        FeedbackActivity activity = screen();
        // Text alone is not enough: with no reason checked, submit shows the reminder and starts
        // nothing.
        activity.binding.etContent.setText("enough text here");

        new SubmitFeedbackAction(activity, activity.binding).invoke(activity.binding.btnSubmit);

        assertEquals(View.VISIBLE, activity.binding.tvRemind.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aCountryListWithoutThisGroupOpensTheOldScreen() {
        // The codes go into the "promoter" config prefs that start() reads; the group passed below
        // is not in this list, so start opens the old screen.
        ConfigManager.get("promoter").prefs.edit().putString(FeedbackConstants.PREF_FEEDBACK_CODES, "tier1,tier2").commit();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).get();

        FeedbackActivity.Companion.start(activity, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OldFeedbackActivity.class.getName(), started.getComponent().getClassName());
        // Clearing the prefs keeps the stored codes out of later tests, but this line runs only if
        // the asserts above pass.
        ConfigManager.get("promoter").prefs.edit().clear().commit();
    }

    @Test
    public void theMailAppReturningShowsTheThanksThatClosesTheScreen() {
        FeedbackActivity activity = screen();

        // Result code 0 with no data still brings up the thanks dialog.
        activity.onActivityResult(1010, 0, null);

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.closeText).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGalleryPhotoIsCopiedToTheCacheAndAttachedThroughTheProvider() throws Exception {
        FeedbackActivity activity = screen();
        // The adapter is normally made in onCreate, so it is set here for the picked-photo path to
        // update.
        activity.feedbackPhotoAdapter = new FeedbackPhotoAdapter(activity, activity.imageUris, activity, false);
        File picked = new File(activity.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }

        // Request code 9019 with RESULT_OK and a file Uri takes the picked-photo path: the 3-byte
        // file is copied into the cache directory and attached as a provider Uri.
        activity.onActivityResult(9019, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals(1, activity.imageUris.size());
        Uri attached = activity.imageUris.get(0);
        assertEquals("galdator.hd.camera.provider", attached.getAuthority());
        // The provider path is "/cache/" plus the file name, so stripping that prefix finds the
        // copy; a length of 3 shows all its bytes were copied.
        File copy = new File(activity.getCacheDir(), attached.getPath().substring("/cache/".length()));
        assertEquals(3, copy.length());
        // Once a photo is attached, the photo list shows and the large take-photos button is
        // hidden.
        assertEquals(View.VISIBLE, activity.binding.llAddPhotos.getVisibility());
        assertEquals(View.GONE, activity.binding.ivFeedbackTakePhotos.getVisibility());
    }

    @Test
    public void takePhotoInThePhotoSheetStartsTheCameraWritingThroughTheProvider() {
        FeedbackActivity activity = screen();
        // Granting CAMERA and registering an activity that resolves ACTION_IMAGE_CAPTURE set up
        // the conditions under which the take-photo option starts the camera.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        new OpenOptionsAction(activity).invoke(activity.binding.ivFeedbackTakePhotos);
        // The options sheet is the latest dialog, and its take-photo row starts the capture.
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_text).performClick();

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9018, sent.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
        Uri output = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("galdator.hd.camera.provider", output.getAuthority());
        // The same output Uri is held in pendingUri, and the two must match.
        assertEquals(output, activity.pendingUri);
    }
}
