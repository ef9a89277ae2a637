/*
 * Two-argument callback run from the albums screen. It finishes tracked activities whose local
 * class name matches MediaSliderActivity's class name. It then starts a new slider for the given
 * URI and finishes the albums activity.
 */
package app.gallery2;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

import lib.commons.utils.ActivityTracker;
import lib.gallery.ui.AlbumsActivity;
import lib.gallery.ui.MediaSliderActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 打开滑动器回调
 */
public final class OpenSliderAction extends kotlin.jvm.internal.Lambda implements function.TwoArgFunction {
  public final AlbumsActivity activity;

  public OpenSliderAction(AlbumsActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Uri selectedUri = (Uri) p1;
    long duration = ((Number) p2).longValue();
    Activity activity = this.activity;
    // Integer division truncates; 5500 becomes 5.
    long durationSeconds = duration / 1000;

    List<Activity> activities = ActivityTracker.getActivityList();

    for (Activity act : activities) {
      // 关闭所有的多媒体窗口
      if (Intrinsics.areEqual(act.getLocalClassName(), MediaSliderActivity.class.getName())) {
        act.finish();
      }
    }

    activity.startActivity(MediaSliderActivity.IntentFactory.createIntent(activity, false, selectedUri, durationSeconds));
    // Finished only after startActivity, so the launch still uses this activity as its context.
    this.activity.finish();
    return kotlin.Unit.INSTANCE;
  }
}
