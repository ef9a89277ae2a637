/*
 * Horizontal strip of mode titles in which the selected title is scrolled towards the screen's
 * centre. Selection comes from flings detected in dispatchTouchEvent, from clicks matched by title
 * hash code, or from setItem by name. Each path ends in scrollToIndex, which recolours the labels,
 * computes targetScrollX and scrolls to it. When onScrollChanged reaches that target,
 * ScrollSettleRunnable passes the selected title to the listener, which is cast to CameraActivity.
 * Both items and container must be set before any selection is made.
 */
package galdator.hd.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdConfig;
import app.device.ConfigManager;
import app.device.DensityUtils;
import app.device.DeviceInfo;
import app.device.ScreenMetrics;
import app.filter.DeferredCall;

import log.Logger;

import androidx.core.content.ContextCompat;

import java.util.List;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;

public class ModulePicker extends HorizontalScrollView implements View.OnClickListener, View.OnTouchListener {
    public static final String logTag = AdConfig.decodeString("","");
    public LinearLayout container;

    public List<String> items;
    /**
     * -1 means nothing has been selected yet; scrollToIndex then jumps instead of animating.
     */
    public int selectedIndex = -1;
    public ModuleSelectedListener listener;
    /**
     * A single shared instance lets removeCallbacks cancel a notification that is still pending.
     */
    public final Runnable scrollSettleRunnable = new ScrollSettleRunnable();
    public int targetScrollX;
    public final GestureDetector gestureDetector;
    /**
     * Time of the last accepted fling step, used by moveSelectionBy for throttling.
     */
    public long lastScrollTime;
    public final int textColor;
    public final int selectedTextColor;

    public ModulePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ContextCompat.getColor(context,R.color.module_text_color);
        selectedTextColor = ContextCompat.getColor(context,R.color.module_text_color_selected);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float deltaY = Math.abs(e2.getY() - e1.getY());
                float deltaX = Math.abs(e2.getX() - e1.getX());
                // Mostly vertical flings are ignored, which leaves them to other handlers.
                if (deltaY > deltaX) {
                    return false;
                }
                int delta = 0;
                // Below 100 px/s the delta is 0, which re-selects the current item. A rightward
                // fling (positive velocity) moves to the previous item.
                if (Math.abs(velocityX) > 100) {
                    delta = velocityX > 0 ? -1 : 1;
                }
                moveSelectionBy(delta);
                return true;
            }
        });

        // Half-screen padding on both sides lets the first and last titles scroll to the middle.
        final int padding = ScreenMetrics.getScreenWidth() / 2 - 1;
        setPadding(padding, 0, padding, 0);
        // onTouch consumes every touch, so the scroll view never drags by itself. Movement happens
        // only through flings and clicks.
        setOnTouchListener(this);
    }

    /**
     * Compares the title's characters against each known name and returns -1 when none match.
     */
    public final int getModuleTitleRes(CharSequence moduleTitle) {
        int res;
        if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.pro_mode;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.hd_camera_beauty_gpt;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.food;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.camera_square;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.photo;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.video;
        } else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.panorama;
        }else if (AdConfig.decodeString("","").contentEquals(moduleTitle)) {
            res = R.string.short_video;
        } else {
            res = -1;
        }
        return res;
    }

    /**
     * 滑动选择项目
     */
    public void moveSelectionBy(int delta) {
        // In right-to-left layouts the direction flips, so a swipe still moves towards the
        // visually adjacent item.
        if (DeviceInfo.isRtl()) {
            delta = -delta;
        }

        Logger.debug(logTag, AdConfig.decodeString("","") + delta);
        if (getVisibility() != VISIBLE) return;

        final int position = selectedIndex + delta;
        // Cannot wrap around since this is a HorizontalScrollView
        if (position < 0) {
            return;
        } else if (position >= items.size()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastScrollTime;
        // Steps closer than 600 ms apart are dropped. For example, flings at 1000, 1400 and 1700
        // ms accept the first and third, because only accepted steps update lastScrollTime.
        if (duration < SWIPE_THRESHOLD_MILLIS) {
            return;
        }
        lastScrollTime = currentTime;

        setItem(position);
    }

    public void setBeautyRedPoint(boolean show) {
        ConfigManager.getConfig(AdConfig.decodeString("","")).setBoolean(AdConfig.decodeString("",""), show, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before normal dispatch, so flings are still detected even
        // though onTouch consumes the touches.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A title not found in items gives -1, which setItem then ignores.
     */
    public void setItem(CharSequence item) {
        int index = -1;
        for (int i = 0, size = items.size(); i < size; ++i) {
            if (item.equals(items.get(i))) {
                index = i;
                break;
            }
        }
        setItem(index);
    }

    private void setItem(final int index) {
        // A disabled picker ignores every selection request.
        if (!isEnabled()) return;

        if (index < 0 || index >= items.size()) {
            return;
        }

        // Before layout the children have no width, so the scroll is retried in a posted
        // DeferredCall.
        if (getWidth() == 0) {
            post(new DeferredCall(this, index, 2));
        } else {
            scrollToIndex(index);
        }
    }

    /** 滑动到指定项目 */
    public final void scrollToIndex(int position) {
        // dx is the sum of the widths before position plus half the target's width. For example,
        // widths 100, 120 and 80 with position 2 give 100 + 120 + 40 = 260.
        int dx = 0;
        for (int i = 0; i <= position; ++i) {
            int w = container.getChildAt(i).getWidth();
            if (position == i) {
                w /= 2;
            }
            dx += w;
        }
        // Every label is reset to the normal colour first. For a LinearLayout child, its first
        // child must be the TextView; other view types are skipped.
        for (int i = 0, size = container.getChildCount(); i < size; ++i) {
            View view = container.getChildAt(i);
            TextView textView = null;
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else if (view instanceof LinearLayout) {
                textView = (TextView) ((LinearLayout) view).getChildAt(0);
            } else {
                continue;
            }
            textView.setTextColor(textColor);
        }

        // For a LinearLayout target, its second child is hidden and the stored red-point flag is
        // cleared.
        View targetView = container.getChildAt(position);
        if (targetView instanceof TextView) {
            ((TextView) targetView).setTextColor(selectedTextColor);
        } else if (targetView instanceof LinearLayout) { // beauty
            ((TextView) ((LinearLayout) targetView).getChildAt(0)).setTextColor(selectedTextColor);
            ((LinearLayout) targetView).getChildAt(1).setVisibility(View.GONE);
            setBeautyRedPoint(false);
        }

        int width = container.getWidth();
        if (DeviceInfo.isRtl()) {
            // In right-to-left layouts the offset is measured from the container's right end.
            dx = width - dx;
        }
        // A fixed 10 dp is added to every target.
        dx += DensityUtils.dpToPx(10.0F);
        targetScrollX = dx;

        if (selectedIndex == -1) {
            scrollTo(targetScrollX, 0);
        } else {
            smoothScrollTo(targetScrollX, 0);
        }
        // selectedIndex is updated after the scroll starts; ScrollSettleRunnable reads it once the
        // scroll settles.
        selectedIndex = position;
    }

/** 滚动到目标位置后通知当前选中的模式 */
    public class ScrollSettleRunnable implements Runnable {

        @Override
        public void run() {
            // With no listener, nothing is notified. Otherwise the listener must be a
            // CameraActivity, or the cast throws.
            if (listener != null) {

                String selectedItem = "";
                // An out-of-range index reports an empty string.
                if (selectedIndex >= 0 && selectedIndex < items.size()) {
                    selectedItem = items.get(selectedIndex);
                }
                ((CameraActivity) listener).selectModule(selectedItem);

            }
        }
    }

    private static final long SWIPE_THRESHOLD_MILLIS = 600;
    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        for (int i = 0, size = items.size(); i < size; ++i) {
            // Child view ids must equal their titles' hashCode values; the first matching title
            // wins.
            if (items.get(i).hashCode() == viewId) {
                setItem(i);
                return;
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The notification fires only when the scroll lands exactly on targetScrollX. Removing the
        // callback before posting keeps repeated hits to one queued notification.
        if (targetScrollX == l) {
            removeCallbacks(scrollSettleRunnable);
            post(scrollSettleRunnable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * 设置模式监听
     */
    public void setModuleSelectedListener(ModuleSelectedListener listener) {
        // The listener is later cast to CameraActivity, so only that type works here.
        this.listener = listener;
    }


    public interface ModuleSelectedListener {
        void selectModule(String module);
    }
}
