/*
 * Zero-argument callback that flips the slider's chrome. System UI, the title group, the operation
 * group and, when an ad has loaded, the bottom ad layout all follow one shared show/hide decision.
 */
package app.gallery2;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.device.ActivityHelper;
import lib.gallery.ui.MediaSliderActivity;

/**
 * 切换页面控件显示的回调
 */
public final class ToggleChromeAction extends kotlin.jvm.internal.Lambda implements function.ZeroArgFunction {
  public final MediaSliderActivity activity;

  public ToggleChromeAction(MediaSliderActivity activity) {
    super(0);
    this.activity = activity;
  }

  // 显示或隐藏页面里的控件
  @Override
  public Object invoke() {

    View groupTitleView = activity.binding.title.detailsGroup;

    // Only VISIBLE counts as shown; INVISIBLE or GONE both lead to showing everything.
    boolean showChrome = !(groupTitleView.getVisibility() == View.VISIBLE);

    String helperTag = ActivityHelper.TAG;
    ActivityHelper.setSystemUiVisible(this.activity.getWindow(), showChrome);

    Group titleGroup = this.activity.binding.title.detailsGroup;
    titleGroup.setVisibility(showChrome ? View.VISIBLE : View.GONE);

    Group operGroup = this.activity.binding.groupOper;
    operGroup.setVisibility(showChrome ? View.VISIBLE : View.GONE);

    // Without a loaded ad, the bottom layout keeps its current visibility.
    if (this.activity.adLoaded) {

      View bottomAdLayout = this.activity.binding.layoutBottomAd;
      bottomAdLayout.setVisibility(showChrome ? View.VISIBLE : View.GONE);
    }
    return kotlin.Unit.INSTANCE;
  }
}
