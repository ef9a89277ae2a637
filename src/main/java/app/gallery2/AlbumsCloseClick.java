package app.gallery2;

import lib.gallery.ui.AlbumsActivity;

/**
 * 关闭相册页点击回调
 */
public final class AlbumsCloseClick extends hc.f implements gc.l_2 {
  public final AlbumsActivity activity;

  public AlbumsCloseClick(AlbumsActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object g(Object p1) {
    this.activity.finish();
    return yb.g_2.a;
  }
}
