/*
 * Click callback that reports a gallery event and starts AlbumsActivity with the URI of the
 * pager's current item, whatever its type.
 */
package app.gallery2;

import android.net.Uri;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import databinding.ActivityBinding;
import lib.gallery.ui.AlbumsActivity;
import lib.gallery.ui.MediaSliderActivity;
import model.Item;
import model.MediaItem;

/**
 * 打开相册点击回调
 */
public final class OpenGalleryClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  public final MediaSliderActivity activity;

  public OpenGalleryClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

    ActivityBinding binding = this.activity.binding;
    // Stays null when the current index is not below the item count, so AlbumsActivity.start then
    // receives null.
    Uri selectedUri = null;

    int currentIndex = binding.pager.getCurrentItem();
    if (currentIndex < this.activity.mediaItems.size()) {
      Item item = this.activity.mediaItems.get(currentIndex);
      // No type check comes before this cast; every item's data is taken to be a MediaItem.
      MediaItem mediaItem = (MediaItem) item.data;
      selectedUri = mediaItem.uri;
    }

    AlbumsActivity.start(this.activity, selectedUri);
    return kotlin.Unit.INSTANCE;
  }
}
