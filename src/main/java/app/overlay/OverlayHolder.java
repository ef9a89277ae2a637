/*
 * Mutable holder tying one Activity to the overlay's measured sizes, center and radius, its views
 * and its CornerIndicator. Every field except the activity starts at its default value.
 */
package app.overlay;

import android.app.Activity;
import android.widget.RelativeLayout;

import widget.CornerIconView;
import widget.FrameView;

public class OverlayHolder {
    public final Activity activity;

    public int width;
    public int height;
    public float density;
    public int touchSlop;
    public float offsetX;
    public float offsetY;
    public float centerX;
    public float centerY;
    public float radius;

    public CornerIconView canvasView;
    public FrameView viewHolder;
    public CornerIndicator indicator;
    public RelativeLayout overlayLayout;

    public OverlayHolder(Activity activity) {
        this.activity = activity;
    }
}
