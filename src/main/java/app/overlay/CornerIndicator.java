/*
 * Holds the position, radius, icons and animations of an on-screen indicator, maps touch points to
 * four corner hit boxes around it, and drives its show and hide animations. findCornerAt derives
 * the boxes from center, radius and fixed dp sizes. The listener from setupAnimation reads the
 * shared state field to decide whether to redraw, show, chain into hideAnimation or hide
 * viewHolder. updateState pushes center, radius and icons to overlayView and viewHolder and
 * invalidates both, so both views and hideAnimation must be set before any configured animation
 * runs.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

import geometry.Position;
import settings.AppSettings;
import widget.CornerIconView;
import widget.FrameView;

public class CornerIndicator {

    /**
     * Application context of the activity, used by findCornerAt to convert dp sizes to pixels.
     */
    public final Context appContext;

    public final Position center = new Position();

    public final Position lastCenter = new Position();

    public final Position origin = new Position();

    public double angle;

    public long startTime;

    public float radius;

    public final float scale;

    /**
     * Read by the animation listener: 1 plays and then chains into hideAnimation, 2 ends hidden
     * after redrawing with 0, 3 ends hidden after redrawing with 1; other values make the listener
     * do nothing.
     */
    public int state;

    /**
     * -1 is the same value findCornerAt returns for no corner.
     */
    public int activeCorner = -1;

    public boolean pressed;

    public boolean visible;

    public Animation showAnimation;

    public Animation fadeAnimation;

    public Animation hideAnimation;

    public Bitmap icon;

    public Bitmap iconPressed;

    public CornerIconView overlayView;

    public FrameView viewHolder;

    public Runnable changeCallback;

    public Runnable finishCallback;

    public CornerIndicator(final Activity activity, final float x, final float y, final float radius, final float scale) {
        this.appContext = activity.getApplicationContext();
        this.center.x = x;
        this.center.y = y;
        this.radius = radius;
        this.scale = scale;
    }

    /**
     * The square around the indicator is grown by 10 dp; each corner box runs 13 dp outside it and
     * 37 dp inside it. At one pixel per dp, with center (100,100) and radius 50, left is 40, so x
     * must lie between 27 and 77; (30,30) returns 0.
     */
    public final int findCornerAt(final float x, final float y) {
        final int extra = AppSettings.dpToPx(this.appContext, 10.0F);
        final float left = this.center.x - this.radius - extra;
        final float top = this.center.y - this.radius - extra;
        final float right = this.center.x + this.radius + extra;
        final float bottom = this.center.y + this.radius + extra;
        final int margin = AppSettings.dpToPx(this.appContext, 13.0F);
        final int boxSize = AppSettings.dpToPx(this.appContext, 24.0F);
        final float outerLeftLimit = left - margin, innerLeftLimit = left + boxSize + margin;
        final float outerTopLimit = top - margin, innerTopLimit = top + boxSize + margin;
        final float outerRightLimit = right + margin, innerRightLimit = right - boxSize - margin;
        final float outerBottomLimit = bottom + margin, innerBottomLimit = bottom - boxSize - margin;
        // Limits are strict, so a point exactly on one misses. When the square is narrower than
        // about 74 dp, the boxes overlap and the earlier check wins.
        if (x > outerLeftLimit && x < innerLeftLimit && y > outerTopLimit && y < innerTopLimit) {
            return 0; // top-left corner
        }
        if (x > innerRightLimit && x < outerRightLimit && y > outerTopLimit && y < innerTopLimit) {
            return 1; // top-right corner
        }
        if (x > outerLeftLimit && x < innerLeftLimit && y > innerBottomLimit && y < outerBottomLimit) {
            return 2; // bottom-left corner
        }
        if (x > innerRightLimit && x < outerRightLimit && y > innerBottomLimit && y < outerBottomLimit) {
            return 3; // bottom-right corner
        }
        return -1; // no corner
    }

    /**
     * Fill-after keeps the final frame in place instead of snapping back when the animation ends.
     */
    public final void setupAnimation(final Animation animation) {
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        final Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                switch (state) {
                    case 1: {
                        // state 1 chains into the hide animation
                        state = 3;
                        // The chain only finishes, redrawing and hiding, if hideAnimation was also
                        // passed through setupAnimation.
                        viewHolder.startAnimation(hideAnimation);
                        break;
                    }
                    case 2: {
                        updateState(0);
                        viewHolder.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        updateState(1);
                        viewHolder.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
                switch (state) {
                    case 1: {
                        updateState(0);
                        // falls through
                    }
                    case 2: {
                        viewHolder.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 3: {
                        updateState(0);
                        break;
                    }
                }
            }
        };
        animation.setAnimationListener(listener);
    }

    /**
     * The argument goes only to overlayView.update; the state field is left unchanged.
     */
    public final void updateState(final int state) {
        this.overlayView.update(state, this.center.x, this.center.y, this.radius, this.icon, this.iconPressed);
        this.overlayView.invalidate();
        this.viewHolder.update(this.center.x, this.center.y, this.radius);
        this.viewHolder.invalidate();
    }
}
