/*
 * Robolectric tests for AlbumsActivity, with GLES calls handled by NoGlShadows. Each test resets
 * the MediaLoader singleton and the ConfigManager prefs, lets create stop at its SecurityException
 * and keeps the half-built activity. Tests then call onResume themselves and feed media either
 * straight into the loader's callback or through MediaStoreTestProvider. They check day grouping,
 * the slider opened from a tap, and that a full load keeps its place whether it ends during a
 * partial load or before the first resume.
 */
package lib.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.constants.StringTables;
import app.device.ConfigManager;
import app.media.MediaLoader;
import app.media.MediaStoreTestProvider;
import app.media.NoGlShadows;
import model.Item;
import model.MediaItem;

@Config(shadows = NoGlShadows.Gles10.class)
@RunWith(RobolectricTestRunner.class)
public class AlbumsActivityTest {
    private AlbumsActivity activity;

    @Before
    public void startBehindTheSignatureCheck() {
        // Clearing the singleton drops any callback or list left on it by an earlier test.
        MediaLoader.instance = null;
        ConfigManager.getInstance().prefs.edit().clear().commit();
        ActivityController<AlbumsActivity> controller = Robolectric.buildActivity(AlbumsActivity.class, new Intent());
        try {
            controller.create();
            fail("the signature check must stop onCreate");
        } catch (SecurityException expected) {
        }
        activity = controller.get();
    }

    private static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the millisecond field at the current value, so two calls for the
        // same day and hour can differ by under a second; the divide by 1000 in the tap test
        // absorbs that.
        calendar.set(2024, Calendar.MARCH, day, hour, 0, 0);
        return calendar.getTimeInMillis();
    }

    private static Item<MediaItem> photo(long id, long modified) {
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        // A 40 x 30 JPEG item whose taken and modified times are both the given instant; item type
        // 0 marks a media row.
        return new Item<>(0, new MediaItem(uri, modified, modified, id + ".jpg", "/sdcard/" + id + ".jpg", 40, 30, 100L, "image/jpeg", 0L));
    }

    @Test
    public void groupsMediaByDayAndOpensTheSliderOnATap() {
        // onResume installs the loader callback that the onLoaded call below goes through.
        activity.onResume();
        List<Item<MediaItem>> loaded = new ArrayList<>();
        loaded.add(photo(3, at(5, 18)));
        loaded.add(photo(2, at(5, 9)));
        loaded.add(photo(1, at(4, 12)));
        // Three photos, newest first, over two days give a header, two day-5 photos, a header,
        // then the day-4 photo.
        MediaLoader.getInstance().callback.onLoaded(true, loaded);

        int[] types = new int[activity.getItems().size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = activity.getItems().get(i).type;
        }
        assertEquals("[-1, 0, 0, -1, 0]", java.util.Arrays.toString(types));
        // Header rows carry their title as a String in data.
        assertTrue(activity.getItems().get(0).data instanceof String);

        RecyclerView grid = activity.getBinding().recyclerView;
        View root = activity.getBinding().getRoot();
        // The grid binds view holders only after the root is measured and laid out at 1080 x 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Adapter position 2 is the second day-5 photo, the one at hour 9.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(2);
        assertNotNull(second);
        second.itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSliderActivity.class.getName(), started.getComponent().getClassName());
        // The slider receives the tapped item's time in seconds, at(5, 9) / 1000, and the album
        // screen finishes.
        assertEquals(at(5, 9) / 1000L, started.getExtras().getLong(StringTables.quaternaryKey));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFullListStandsWhenTheFirstHundredEndAfterIt() {
        activity.onResume();
        MediaStoreTestProvider store = MediaStoreTestProvider.install();
        // 150 images one minute apart, more than the 100 the partial load asks for.
        for (int i = 0; i < 150; i++) {
            store.add(false, i + ".jpg", "/dcim/" + i + ".jpg", at(1, 0) + i * 60_000L, at(1, 0) + i * 60_000L, 10, StringTables.imageMimeTypes()[0], 0);
        }
        MediaLoader loader = MediaLoader.getInstance();
        // loadData's two loads, the full one ending while the first hundred still query
        store.onNextQuery = () -> loader.loadAll(activity.getContentResolver());
        loader.loadPart(activity.getContentResolver(), true, 0L, 100);

        int media = 0;
        for (Item<?> item : activity.getItems()) {
            media += item.data instanceof MediaItem ? 1 : 0;
        }
        // All 150 media rows remain, so the part that finished later did not replace the full
        // list.
        assertEquals(150, media);
    }

    // The full list ends before the first onResume sets the listener; that resume hands it to the grid
    @Test
    public void aListLoadedBeforeTheFirstResumeFillsTheGrid() {
        MediaStoreTestProvider store = MediaStoreTestProvider.install();
        store.add(false, "1.jpg", "/dcim/1.jpg", at(1, 0), at(1, 0), 10, StringTables.imageMimeTypes()[0], 0);
        // loadAll ends before any onResume, so no callback is listening yet.
        MediaLoader.getInstance().loadAll(activity.getContentResolver());
        activity.onResume();

        // One photo gives two rows: its day header and the photo itself.
        assertEquals(2, activity.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
