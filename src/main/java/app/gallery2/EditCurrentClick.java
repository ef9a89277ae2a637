/*
 * Click callback that opens the pager's current item in an external editor through
 * FileIntents.editFile. It picks the image or video type from the item's type. When the editor
 * cannot be opened, it shows a short toast near the top. Exceptions anywhere in the lookup or
 * launch are logged rather than thrown.
 */
package app.gallery2;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import app.ads.AdConfig;
import app.constants.StringTables;
import app.device.FileIntents;
import app.device.ScreenMetrics;
import app.tracker.EventReporter;
import databinding.ActivityBinding;
import lib.commons.utils.ToastUtils;
import lib.gallery.ui.MediaSliderActivity;
import logging.Logger;
import mediautil.DebugSwitch;
import model.Item;
import model.MediaItem;
import galdator.hd.camera.R;

/**
 * 编辑当前点击回调
 */
public final class EditCurrentClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  public final MediaSliderActivity activity;

  public EditCurrentClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    MediaSliderActivity activity = this.activity;

    int currentIndex;
    boolean edited;
    Uri selectedUri;
    ToastUtils toast;

    try {

      ActivityBinding binding = activity.binding;

      currentIndex = binding.pager.getCurrentItem();
      // Starts true, so an item that is neither image nor video shows no toast; only a false
      // return from editFile clears it.
      edited = true;

      // An index past the list end does nothing; with 5 items, index 5 skips everything silently.
      if (currentIndex < activity.mediaItems.size()) {

        Item item = activity.mediaItems.get(currentIndex);

        if (DebugSwitch.isImageType(item.type)) {

          EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

          MediaItem mediaItem = (MediaItem) item.data;
          selectedUri = mediaItem.uri;

          edited = FileIntents.editFile(activity, selectedUri, FileIntents.IMAGE_TYPE, "");

        } else if (DebugSwitch.isVideoType(item.type)) {

          EventReporter.INSTANCE.reportEvent("gallery", AdConfig.decodeString("", ""));

          MediaItem mediaItem = (MediaItem) item.data;
          selectedUri = mediaItem.uri;

          edited = FileIntents.editFile(activity, selectedUri, FileIntents.VIDEO_TYPE, "");
        }

        if (!edited) {

          toast = new ToastUtils();
          // The offset is 8% of screen height truncated to int; a 2000 px screen gives 160 px
          // below the top.
          toast.setGravity(Gravity.TOP, 0, (int) (ScreenMetrics.getHeight() * 0.08F));
          toast.isLong = false;

          toast.show(View.inflate(activity, R.layout.toast_edit_failed, null));
        }
      }

    } catch (Exception e) {

      Logger.error(StringTables.INSTANCE.getPrimaryKey(), "onClickEdit: edit failed", e, true);

    }

    return kotlin.Unit.INSTANCE;
  }
}
