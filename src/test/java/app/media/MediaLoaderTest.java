package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.constants.StringTables;
import lib.commons.utils.AppContext;
import model.Item;
import model.MediaItem;

@Config(shadows = NoGlShadows.Gles10.class)
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {
    private static final long DAY = 24L * 3600 * 1000;
    private static final long NOW = 1_710_000_000_000L;

    private MediaStoreTestProvider store;
    private MediaLoader loader;
    private final List<Uri> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.instance = null;
        store = MediaStoreTestProvider.install();
        loader = MediaLoader.getInstance();
        loader.callback = (isFullLoad, data) -> {
            for (Item<MediaItem> item : data) {
                delivered.add(item.data.uri);
            }
        };
    }

    @Test
    public void fullLoadMergesPhotosAndVideosNewestFirstWithoutDeletedFiles() {
        String photo = StringTables.imageMimeTypes()[0];
        Uri older = store.add(false, "a.jpg", "/dcim/a.jpg", NOW - 2 * DAY, NOW - 2 * DAY, 1, photo, 0);
        Uri video = store.add(true, "b.mp4", "/dcim/b.mp4", NOW - DAY, NOW - DAY, 1, StringTables.videoMimeTypes()[0], 1000);
        Uri deleted = store.add(false, "c.jpg", "/dcim/c.jpg", NOW, NOW, 1, photo, 0);
        store.add(false, "d.jpg", "/dcim/d.jpg", NOW - 3 * DAY, NOW - 3 * DAY, 1, photo, 0);
        // c was deleted while MediaStore still lists it; d was only marked deleted (pseudo-delete)
        loader.markDeleted(deleted);
        loader.savedPaths.add("/dcim/d.jpg");

        loader.loadAll(RuntimeEnvironment.getApplication().getContentResolver());

        assertEquals(List.of(video, older), delivered);
        assertEquals(2, loader.mediaList.size());
        assertTrue(loader.deletedUris.isEmpty());
    }
}
