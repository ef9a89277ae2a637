/*
 * Robolectric tests for MediaSliderActivity over rows added to MediaStoreTestProvider. Each test
 * lets create stop at its SecurityException and points MediaLoader's callback at the activity's
 * dataListener. It then runs LoadMediaCoroutine's body directly with invokeSuspend and idles the
 * main looper so the list reaches the pager. The tests cover newest-first paging with dates,
 * opening from an older item, and a full load that ends during the partial one or before the first
 * resume. They also cover the share, edit, delete and info buttons, whose click handlers are
 * called directly with the button views.
 */
package lib.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.constants.StringTables;
import app.gallery2.EditCurrentClick;
import app.gallery2.FavoriteCurrentClick;
import app.gallery2.LoadMediaCoroutine;
import app.gallery2.OpenWithClick;
import app.gallery2.ShowInfoHandler;
import app.device.ConfigManager;
import app.media.MediaLoader;
import app.media.MediaStoreTestProvider;
import app.media.NoGlShadows;
import galdator.hd.camera.R;
import kotlin.Unit;
import lib.commons.utils.AppContext;
import mediautil.DebugSwitch;
import model.Item;
import model.MediaItem;

@Config(shadows = NoGlShadows.Gles10.class)
@RunWith(RobolectricTestRunner.class)
public class MediaSliderActivityTest {
    /**
     * One day in milliseconds: 24 x 3600 x 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Fixed reference time in milliseconds; rows are placed whole days before it so dates and
     * order do not depend on the clock.
     */
    private static final long NOW = 1_710_000_000_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaStoreTestProvider store;
    private MediaSliderActivity activity;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.instance = null;
        ConfigManager.getInstance().prefs.edit().clear().commit();
        store = MediaStoreTestProvider.install();
    }

    private String imageType() {
        return StringTables.imageMimeTypes()[0];
    }

    private String videoType() {
        return StringTables.videoMimeTypes()[0];
    }

    private void openSlider() {
        ActivityController<MediaSliderActivity> controller = Robolectric.buildActivity(MediaSliderActivity.class,
                MediaSliderActivity.IntentFactory.createIntent(Robolectric.buildActivity(android.app.Activity.class).get(), false, null, 0L));
        try {
            controller.create();
            fail("the signature check must stop onCreate");
        } catch (SecurityException expected) {
        }
        activity = controller.get();
        // The listener is set by hand because onResume, which would set it, is not run here.
        MediaLoader.getInstance().callback = activity.dataListener;
        // invokeSuspend runs the coroutine body on the test thread; false selects the full list,
        // true the first part.
        new LoadMediaCoroutine(false, activity, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesThroughMediaNewestFirstWithTheDayAndTimeOfEach() {
        Uri oldest = store.add(false, "a.jpg", "/dcim/a.jpg", NOW - 3 * DAY, NOW - 3 * DAY, 10, imageType(), 0);
        Uri newest = store.add(false, "c.jpg", "/dcim/c.jpg", NOW, NOW, 10, imageType(), 0);
        Uri video = store.add(true, "b.mp4", "/dcim/b.mp4", NOW - DAY, NOW - DAY, 10, videoType(), 4000);
        openSlider();

        // Rows come back newest first: c.jpg, the video b.mp4, then a.jpg, with the video typed 3.
        assertEquals(3, activity.binding.pager.getAdapter().getItemCount());
        assertEquals(newest, activity.mediaItems.get(0).data.uri);
        assertEquals(video, activity.mediaItems.get(1).data.uri);
        assertEquals(3, activity.mediaItems.get(1).type);
        assertEquals(oldest, activity.mediaItems.get(2).data.uri);
        // The title's secondary line shows the first page's date as formatted by
        // DebugSwitch.formatDate.
        assertEquals(DebugSwitch.formatDate(activity, NOW), activity.binding.title.secondaryText.getText().toString());

        activity.binding.pager.setCurrentItem(1, false);
        View root = activity.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // At 1080 px wide, share starts at 0, delete starts at the midpoint 540 and info ends at
        // the right edge 1080.
        assertEquals(0, activity.binding.btnShare.getLeft());
        assertEquals(540, activity.binding.btnDelete.getLeft());
        assertEquals(1080, activity.binding.btnInfo.getRight());
        // The pager's first child is the RecyclerView that holds its pages; page 1 is bound after
        // the layout above.
        RecyclerView pages = (RecyclerView) activity.binding.pager.getChildAt(0);
        // The play button on the video page starts VideoPlayerActivity with the video's URI.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play_pause).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getExtras().getParcelable(StringTables.extraUri));

        activity.binding.pager.setCurrentItem(2, false);
        // Moving to page 2 updates currentUri and the title date to the oldest item's.
        assertEquals(oldest, activity.currentUri);
        assertEquals(DebugSwitch.formatDate(activity, NOW - 3 * DAY), activity.binding.title.secondaryText.getText().toString());
    }

    @Test
    public void openedFromAnOlderItemTheSliderMarksTheNewerEdgeOnly() {
        // 25 photos, one a day, from NOW back to NOW - 24 days.
        createBehindCheck(25);
        // mediaId is the opened item's time in seconds, here the oldest photo's.
        activity.mediaId = (NOW - 24 * DAY) / 1000L;
        MediaLoader.getInstance().callback = activity.dataListener;
        new LoadMediaCoroutine(true, activity, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        // 22 entries: a type -2 marker first, then 21 photos from NOW - 4 days down to NOW - 24
        // days, with no marker after the last.
        assertEquals(22, activity.mediaItems.size());
        assertEquals(-2, activity.mediaItems.get(0).type);
        assertEquals(NOW - 4 * DAY, activity.mediaItems.get(1).data.dateModified);
        assertEquals(NOW - 24 * DAY, activity.mediaItems.get(21).data.dateModified);
        // With the marker at position 0 the title's date line stays empty.
        assertEquals("", activity.binding.title.secondaryText.getText().toString());
    }

    // count photos a day apart, newest first; the slider's onCreate stops at its signature check
    private void createBehindCheck(int count) {
        for (int i = 0; i < count; i++) {
            // Row i is i days older than NOW, so row 0 is the newest.
            store.add(false, i + ".jpg", "/dcim/" + i + ".jpg", NOW - i * DAY, NOW - i * DAY, 10, imageType(), 0);
        }
        ActivityController<MediaSliderActivity> controller = Robolectric.buildActivity(MediaSliderActivity.class);
        try {
            controller.create();
            fail("the signature check must stop onCreate");
        } catch (SecurityException expected) {
        }
        activity = controller.get();
    }

    @Test
    public void theFullListStandsWhenTheFirstPartEndsAfterIt() {
        createBehindCheck(41);
        MediaLoader.getInstance().callback = activity.dataListener;
        // onCreate starts the first part, then the full list; here the full list ends while the part still queries
        store.onNextQuery = () -> new LoadMediaCoroutine(false, activity, null).invokeSuspend(Unit.INSTANCE);
        // The part load starts, and its first query fires onNextQuery, which runs the full load to
        // its end first.
        new LoadMediaCoroutine(true, activity, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        // All 41 rows remain in the list and the pager, so the part that ended later did not cut
        // the list down.
        assertEquals(41, activity.mediaItems.size());
        assertEquals(41, activity.binding.pager.getAdapter().getItemCount());
    }

    // The full list ends before the first onResume sets the listener; that resume hands it to the slider
    @Test
    public void aListLoadedBeforeTheFirstResumeFillsTheSlider() {
        createBehindCheck(3);
        // The full list loads while no listener is set.
        new LoadMediaCoroutine(false, activity, null).invokeSuspend(Unit.INSTANCE);
        // onResume picks up the list loaded earlier and passes it on; idling lets the pager
        // update.
        activity.onResume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.binding.pager.getAdapter().getItemCount());
    }

    @Test
    public void shareAndEditHandTheCurrentPhotoToOtherApps() {
        Uri photo = store.add(false, "c.jpg", "/dcim/c.jpg", NOW, NOW, 10, imageType(), 0);
        openSlider();

        new OpenWithClick(activity).invoke(activity.binding.btnShare);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(photo, view.getData());
        assertEquals("image/*", view.getType());

        // EditCurrentClick starts ACTION_EDIT on the same URI.
        new EditCurrentClick(activity).invoke(activity.binding.btnEdit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(photo, edit.getData());
    }

    @Test
    public void deleteRemovesTheItemAndTheLastDeleteClosesTheSlider() {
        Uri first = store.add(false, "a.jpg", "/dcim/a.jpg", NOW - DAY, NOW - DAY, 10, imageType(), 0);
        Uri second = store.add(false, "b.jpg", "/dcim/b.jpg", NOW, NOW, 10, imageType(), 0);
        openSlider();

        // FavoriteCurrentClick invoked on btnDelete removes the current, newest item from the list
        // and the store and records its URI in deletedUris.
        new FavoriteCurrentClick(activity).invoke(activity.binding.btnDelete);
        assertEquals(1, activity.mediaItems.size());
        assertEquals(first, activity.mediaItems.get(0).data.uri);
        // The store is queried by the deleted row's own URI; zero rows means the row is gone.
        assertEquals(0, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + second.getLastPathSegment()));
        assertTrue(MediaLoader.getInstance().deletedUris.contains(second));

        // The second delete empties the list; the slider finishes after a delay, which the 300 ms
        // advance covers.
        new FavoriteCurrentClick(activity).invoke(activity.binding.btnDelete);
        assertEquals(0, activity.mediaItems.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }

    private int count(String uri) {
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void infoSheetShowsTheSizeAndExifOfAPhoto() throws Exception {
        File jpeg = folder.newFile("shot.jpg");
        // An 8 x 6 JPEG written with ImageIO, then given EXIF make, model, f-number and ISO tags.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, Color.RED);
        ImageIO.write(image, "jpg", jpeg);
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "Acme");
        exif.setAttribute(ExifInterface.TAG_MODEL, "X1");
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, "1.8");
        exif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "200");
        exif.saveAttributes();
        // The row's size is the real file length, so the sheet's size can be compared with
        // formatSize of the same number.
        store.add(false, "shot.jpg", jpeg.getPath(), NOW, NOW, jpeg.length(), imageType(), 0);
        openSlider();

        new ShowInfoHandler(activity).invoke(activity.binding.btnInfo);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(DebugSwitch.formatSize(jpeg.length()), text(sheet, R.id.tv_size_value));
        assertEquals("shot.jpg", text(sheet, R.id.tv_name_value));
        // The camera line joins make and model with a space.
        assertEquals("Acme X1", text(sheet, R.id.tv_camera_value));
        // The EXIF line must contain f/1.8 and ISO-200, among whatever else it shows.
        assertTrue(text(sheet, R.id.tv_exif_value), text(sheet, R.id.tv_exif_value).contains("f/1.8"));
        assertTrue(text(sheet, R.id.tv_exif_value), text(sheet, R.id.tv_exif_value).contains("ISO-200"));
    }

    @Test
    public void infoSheetShowsTheFormatOfAVideo() {
        Uri video = store.add(true, "b.mp4", "/dcim/b.mp4", NOW, NOW, 10, videoType(), 4000);
        openSlider();
        // the loader's video mime list is hidden (empty here); the item carries a real video's mime
        MediaItem loaded = activity.mediaItems.get(0).data;
        // Type 3 marks a video row, as in the paging test; width and height are kept from the
        // loaded item.
        activity.mediaItems.set(0, new Item<>(3, new MediaItem(video, NOW, NOW, "b.mp4", "/dcim/b.mp4",
                loaded.width, loaded.height, 10, "video/mp4", 4000)));

        new ShowInfoHandler(activity).invoke(activity.binding.btnInfo);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // For this video/mp4 item named b.mp4 the format line reads mp4.
        assertEquals("mp4", text(sheet, R.id.tv_format_value));
    }

    private static String text(Dialog dialog, int id) {
        // Finds the TextView by id in the dialog and returns its text; an id missing from the
        // dialog ends in a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
