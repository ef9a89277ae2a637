/*
 * Zero-argument callback that deletes the file at the item's path and reports the outcome to the
 * slider activity. On success it calls onFileDeleted and then MediaLoader.markDeleted on the item
 * URI. Otherwise it calls pseudoDeleteFile. The animated flag and position pass unchanged to
 * whichever activity method runs.
 */
package app.gallery2;

import java.io.File;

import app.constants.StringTables;
import app.media.MediaLoader;
import lib.gallery.ui.MediaSliderActivity;
import logging.Logger;
import model.MediaItem;

/**
 * 删除文件回调函数
 */
public final class DeleteFileAction extends kotlin.jvm.internal.Lambda implements function.ZeroArgFunction {
  public final MediaItem item;
  public final MediaSliderActivity activity;
  public final boolean animated;
  public final int position;

  public DeleteFileAction(MediaItem item, MediaSliderActivity activity, boolean animated, int position) {
    super(0);
    this.item = item;
    this.activity = activity;
    this.animated = animated;
    this.position = position;
  }

  @Override
  public Object invoke() {
    try {
      File file = new File(item.path);

      // A missing file short-circuits before delete, so a missing file and a refused delete both
      // take the fallback branch.
      if (file.exists() && file.delete()) {

        activity.onFileDeleted(animated, position);

        MediaLoader.Companion.getInstance().markDeleted(item.uri);

      } else {

        Logger.debug(StringTables.INSTANCE.getPrimaryKey(), "deleteFile: delete failed");

        activity.pseudoDeleteFile(item, animated, position);

      }

    } catch (Exception e) {

      // Any exception is logged and swallowed, so steps after the throwing one, such as
      // markDeleted, are skipped.
      Logger.error(StringTables.INSTANCE.getPrimaryKey(), "deleteFile: delete failed", e, true);

    }

    return kotlin.Unit.INSTANCE;
  }
}
