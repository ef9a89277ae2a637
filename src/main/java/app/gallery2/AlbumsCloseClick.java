/*
 * One-argument click callback that ignores its argument, finishes the held AlbumsActivity and
 * returns Unit.
 */
package app.gallery2;

import lib.gallery.ui.AlbumsActivity;

/**
 * 关闭相册页点击回调
 */
public final class AlbumsCloseClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  /**
   * Activity closed on every invoke.
   */
  public final AlbumsActivity activity;

  public AlbumsCloseClick(AlbumsActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    this.activity.finish();
    return kotlin.Unit.INSTANCE;
  }
}
