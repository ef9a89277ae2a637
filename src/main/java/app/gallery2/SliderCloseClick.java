package app.gallery2;

import lib.gallery.ui.MediaSliderActivity;

/**
 * 关闭页面点击回调
 */
public final class SliderCloseClick extends kotlin.jvm.internal.Lambda implements function.OneArgFunction {
  public final MediaSliderActivity activity;

  public SliderCloseClick(MediaSliderActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    this.activity.finish();
    return kotlin.Unit.INSTANCE;
  }
}
