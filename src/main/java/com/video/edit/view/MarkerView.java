/*
 * An image view that can take focus and passes its touch, focus, draw and D-pad events to one
 * MarkerListener. It does nothing with these events itself. On touch-down it records the raw x and
 * its own left margin, and the listener reads them back through getTouchX and getStartX while it
 * handles later moves. Repeated key-downs raise a counter that becomes a growing step for left and
 * right moves. Any key-up resets that counter.
 */
package com.video.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A trim handle. A drag reports its raw x to the listener; the x where the touch began and the
 * marker's x at that moment (its left margin as the screen placed it, which may be negative where
 * the layout shows it at 0) are kept so the listener can move the selection edge by the distance
 * dragged.
 */
public class MarkerView extends AppCompatImageView {

    public interface MarkerListener {
        void markerTouchStart(MarkerView marker, float x);

        void markerTouchMove(MarkerView marker, float x);

        void markerTouchEnd(MarkerView marker);

        void markerFocus(MarkerView marker);

        void markerLeft(MarkerView marker, int velocity);

        void markerRight(MarkerView marker, int velocity);

        void markerEnter(MarkerView marker);

        void markerKeyUp();

        void markerDraw();
    }

    private MarkerListener listener;
    private float touchX;
    private int startX;
    private int velocity;

    public MarkerView(Context context) {
        super(context);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public float getTouchX() {
        return touchX;
    }

    public int getStartX() {
        return startX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, the view handles touches as a plain image view.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                touchX = event.getRawX();
                // The cast needs MarginLayoutParams and throws ClassCastException under any other
                // parent. Both values are stored before markerTouchStart, so the listener can
                // already read them in that call.
                startX = ((android.view.ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin;
                listener.markerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.markerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.markerTouchEnd(this);
                break;
        }
        // Once a listener is set, every touch event is consumed, including action codes that match
        // no case above.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        // Only gaining focus is reported; losing it is not.
        if (gainFocus && listener != null) {
            listener.markerFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.markerDraw();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // velocity counts key-downs since the last key-up, so a held key speeds the marker up. At
        // velocity 1, 1/2 is 0 in integer division and the step is 1. At velocity 6 the step is
        // sqrt(4) = 2, and at velocity 16 it is sqrt(9) = 3.
        velocity++;
        int v = (int) Math.sqrt(1 + velocity / 2);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.markerLeft(this, v);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.markerRight(this, v);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                listener.markerEnter(this);
                return true;
            }
        }
        // The counter rises for any key, even with no listener. Keys other than left, right and
        // centre go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key-up sets the step back to 1 for the next press.
        velocity = 0;
        if (listener != null) {
            listener.markerKeyUp();
        }
        return super.onKeyUp(keyCode, event);
    }
}
