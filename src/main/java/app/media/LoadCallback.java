/*
 * Receives loaded media items, with a flag separating a full list from a partial batch.
 */
package app.media;

import java.util.List;

import model.Item;
import model.MediaItem;

public interface LoadCallback {
    void onLoaded(boolean isFullLoad, List<Item<MediaItem>> data);
}
