package app.gallery2;

import lib.gallery.ui.MediaSliderActivity;

/**
 * 关闭页面点击回调
 */
public final class SliderCloseClick extends hc.f implements gc.l_2 {
  public final MediaSliderActivity activity;

  public SliderCloseClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object g(Object p1) {
    this.activity.finish();
    return yb.g_2.a;
  }
}
