/*
 * Click callback for the pager's current image or video item. It reports a gallery event, then
 * calls the activity's deleteFile with the item, a flag and the current index. The flag is true
 * for images and false for videos. Items of any other type, or an index outside the list, do
 * nothing.
 */
package app.gallery2;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import lib.gallery.ui.MediaSliderActivity;
import mediautil.DebugSwitch;
import model.Item;
import model.MediaItem;

/**
 * 收藏当前点击回调
 */
public final class FavoriteCurrentClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  public final MediaSliderActivity activity;

  public FavoriteCurrentClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    MediaSliderActivity activity = this.activity;

    int currentIndex = activity.binding.pager.getCurrentItem();

    if (currentIndex < activity.mediaItems.size()) {
      Item item = activity.mediaItems.get(currentIndex);
      MediaItem mediaItem;
      boolean is_favorite;

      // Item data is cast to MediaItem only inside a matched type branch.
      if (DebugSwitch.isImageType(item.type)) {

        EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

        mediaItem = (MediaItem) item.data;
        is_favorite = true;
        activity.deleteFile(mediaItem, is_favorite, currentIndex);

      } else if (DebugSwitch.isVideoType(item.type)) {

        EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

        mediaItem = (MediaItem) item.data;
        is_favorite = false;
        activity.deleteFile(mediaItem, is_favorite, currentIndex);
      }
    }

    return kotlin.Unit.INSTANCE;
  }
}
