/*
 * Click callback that reports a gallery event, then hands the pager's current item to
 * FileIntents.openFile with the image or video type. Unlike the edit callback, it shows no failure
 * toast and has no exception handler. It does nothing for other item types or an index past the
 * list end.
 */
package app.gallery2;

import android.net.Uri;

import app.ads.AdConfig;
import app.device.FileIntents;
import app.tracker.EventReporter;
import databinding.ActivityBinding;
import lib.gallery.ui.MediaSliderActivity;
import mediautil.DebugSwitch;
import model.Item;
import model.MediaItem;

/**
 * 分享当前点击回调
 */
public final class OpenWithClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  public final MediaSliderActivity activity;

  public OpenWithClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    MediaSliderActivity activity = this.activity;

    ActivityBinding binding;

    binding = activity.binding;

    int currentIndex = binding.pager.getCurrentItem();

    // With 3 items, index 3 fails this test and nothing happens.
    if (currentIndex < activity.mediaItems.size()) {
      Item item = activity.mediaItems.get(currentIndex);
      Uri selectedUri;

      // DebugSwitch decides the type from the item's type field, and images are checked first.
      if (DebugSwitch.isImageType(item.type)) {

        EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

        MediaItem mediaItem = (MediaItem) item.data;
        selectedUri = mediaItem.uri;

        FileIntents.openFile(activity, selectedUri, FileIntents.IMAGE_TYPE, "");

      } else if (DebugSwitch.isVideoType(item.type)) {

        EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

        MediaItem mediaItem = (MediaItem) item.data;
        selectedUri = mediaItem.uri;

        FileIntents.openFile(activity, selectedUri, FileIntents.VIDEO_TYPE, "");
      }
    }

    return kotlin.Unit.INSTANCE;
  }
}
