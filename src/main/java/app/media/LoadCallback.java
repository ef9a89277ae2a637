package app.media;

import java.util.List;

import app.gallery.Item;
import app.gallery.MediaItem;

public interface LoadCallback {
    void onLoaded(boolean isFullLoad, List<Item<MediaItem>> data);
}
