/*
 * Slider popup for a beauty level. show inflates the layout, wires up the seek bar and the reset
 * button, and places the window above the anchor view. Slider moves and resets both go through
 * updateProgress, which enables the reset button only away from the default of 40, sets the label
 * text and moves the label along the bar. Changes reach the caller through ProgressCallback, which
 * may be null.
 */
package app.ui.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import app.device.DeviceInfo;
import app.filter.DeferredAction;

import galdator.hd.camera.R;

public class BeautyPopup {

    public final Context context;
    public final PopupWindow window;
    /**
     * May be null; each caller checks it before use.
     */
    public final ProgressCallback callback;

    public AppCompatTextView progressText;
    public AppCompatSeekBar seekBar;
    public AppCompatImageView resetButton;

    /**
     * Read once at construction; it chooses the mirrored label placement in positionLabel.
     */
    public final boolean rtl;
    public final ColorStateList activeTint;

    /**
     * Pixel span the label moves across. While it is 0 the bar counts as not yet measured, and
     * updateProgress defers the placement.
     */
    public float scale;
    public final float minX;
    public final float maxX;

    /**
     * Slider maximum used to turn progress into a fraction. If it is 0, the float division gives
     * infinity or NaN instead of throwing.
     */
    public int maxValue;

    public void show(View anchor, int initialProgress) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; setContentView later makes the window its host.
        View rootView = inflater.inflate(R.layout.view_beauty, null);

        seekBar = rootView.findViewById(R.id.seekbar_beauty);
        if (seekBar != null) {
            seekBar.setProgress(initialProgress);
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }

        resetButton = rootView.findViewById(R.id.iv_reset);
        if (resetButton != null) {
            resetButton.setOnClickListener(new PopupClickListener(this, 0));
        }

        progressText = rootView.findViewById(R.id.tv_progress);

        updateProgress(initialProgress);

        window.setContentView(rootView);

        // Measuring with unspecified specs gives the natural height, which is needed to lift the
        // popup above the anchor.
        rootView.measure(0, 0);
        int popupHeight = rootView.getMeasuredHeight();

        float offsetY = anchor.getY();

        // Example: an anchor at y 1200 with a popup 300 tall gives a yOffset of 900, so the popup
        // sits directly above the anchor's top.
        int yOffset = (int) offsetY - popupHeight;

        // Gravity 0 and x 0 pin it to the left edge; the width is full, set by setWidth(-1).
        window.showAtLocation(anchor, 0, 0, yOffset);
    }

    public BeautyPopup(Context context, ProgressCallback callback, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.callback = callback;

        window = new PopupWindow(context);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        // -1 is match-parent width and -2 is wrap-content height.
        window.setWidth(-1);
        window.setHeight(-2);
        window.setOnDismissListener(dismissListener);

        activeTint = ColorStateList.valueOf(context.getColor(R.color.gray_767676_50));
        minX = context.getResources().getDimension(R.dimen.dp_37);
        maxX = context.getResources().getDimension(R.dimen.dp_57);
        rtl = DeviceInfo.isRtl();
    }

    /**
     * In left-to-right layouts, x = minX + (progress / maxValue) * scale; with maxValue 100, scale
     * 500 and progress 40 this gives minX + 200. The right-to-left case mirrors it from maxX, so
     * the same values give maxX + 300.
     */
    public final void positionLabel(int progress) {
        if (rtl) {
            float offset = (((float) (maxValue - progress)) * 1.0f) / maxValue;
            progressText.setX(maxX + (offset * scale));
        } else {
            float offset = (progress * 1.0f) / maxValue;
            progressText.setX(minX + (offset * scale));
        }
        progressText.setVisibility(View.VISIBLE);
    }

    public final void updateProgress(int progress) {
        ImageView resetBtn = resetButton;
        if (resetBtn != null) {
            // 40 is the default level, so there the reset button is disabled and greyed with
            // activeTint.
            boolean enabled = progress != 40;
            resetButton.setEnabled(enabled);
            resetButton.setImageTintList(!enabled ? activeTint : null);
        }

        if (progressText != null) {
            progressText.setText(String.valueOf(progress));

            // The label can only be placed once the seek bar has been laid out
            if (scale == 0.0f) {
                SeekBar bar = seekBar;
                if (bar != null) {
                    // Posting delays the placement until after the seek bar's pending layout pass.
                    DeferredAction action = new DeferredAction(this, progress);
                    bar.post(action);
                }
            } else {
                positionLabel(progress);
            }
        }
    }
}
