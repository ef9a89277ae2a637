/*
 * Popup of text options whose views live in isoContainer, each identified by a view id equal to
 * its tag's hashCode. A click moves the red highlight with setItemColor. If the engine has a
 * camera device, it also applies the tag to the settings, logs it as an event and reopens the
 * camera. The popup holds the seekBar that SliderChangeListener reads and the isoContainer whose
 * width CenterScrollTask uses to mirror its scroll. stripPrefix is a standalone helper for
 * trimming a known prefix off an option string.
 */
package camera.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import controller.CameraController;
import app.camera.overlay.AspectRatioHelper;
import camera.CameraParameters;
import ui.wave.ExposureSeekBar;
import app.camera3.AdjustOptions;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.LogHelper;

import galdator.hd.camera.R;

@SuppressWarnings({"all"})
public
class                     TextOptionPopup implements View.OnClickListener {

    public final CameraController popupOwner;
    public final PopupWindow popupWindow;
    public final AdjustOptions settings;

    public final Context context;
    public final AspectRatioHelper cameraController;
    public final CameraParameters parameters;
    public ExposureSeekBar seekBar;
    public final int normalColor;

    public final int selectedColor;
    // Starts null and must be set before the first click, since onClick calls equals on it.
    public String selectedTag;

    public TextOptionPopup(CameraController popupOwner, PopupWindow.OnDismissListener onDismissListener) {

        this.popupOwner = popupOwner;
        this.context = popupOwner.activity;
        this.cameraController = popupOwner.engine;
        this.parameters = new CameraParameters(popupOwner.engine.cameraDevice);
        this.settings = popupOwner.settings;

        this.popupWindow = new PopupWindow(this.context);

        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(false);

        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.popupWindow.setOnDismissListener(onDismissListener);

        this.normalColor = ContextCompat.getColor(
                this.context,
                R.color.gray_a7a5a5
        );

        this.selectedColor = ContextCompat.getColor(
                this.context,
                R.color.red_fc2048
        );
    }
    @Override
    public void onClick(View v) {

        String tag = (String) v.getTag();

        // Same item selected. Ignore.
        if (this.selectedTag.equals(tag)) {

            return;
        }

        // Previous item normal color.
        this.setItemColor(this.selectedTag, this.normalColor);

        this.selectedTag = tag;

        // Highlight selected item.
        this.setItemColor(tag, this.selectedColor);

        // Nothing more to do without a session.
        if (this.cameraController.cameraDevice == null) {

            return;
        }

        // Settings change only when a device is present, and reopenCamera follows so that the
        // preview restarts with the option just applied.
        this.settings.applyOption(selectedTag);

        // Report user action.
        Intrinsics.checkNotNullParameter(selectedTag, AdConfig.decodeString("", ""));
        LogHelper.logEvent(
                "",
                "",
                new StringBuilder(),
                selectedTag,
                EventReporter.INSTANCE,
                AdConfig.moduleName,
                AdConfig.decodeString("", "")
        );

        // Restart camera preview with new setting.
        this.popupOwner.reopenCamera();
    }
    // Removes the first matching prefix, ignoring case.
    public static String stripPrefix(String value, String ...prefixes) {

        // Prefixes are tried in argument order and the first match wins: stripPrefix("ISO800",
        // "iso") returns "800". A prefix longer than the value is skipped.
        for (String iter : prefixes) {

            int count = iter.length();

            if (value.length() < count) {

                continue;
            }

            if (value.substring(0, count)
                    .equalsIgnoreCase(iter)) {

                return value.substring(count);
            }
        }

        // With no matching prefix, or no prefixes given, the value comes back unchanged.
        return value;
    }
    public LinearLayout isoContainer;
    // Same lookup as the icon popup but on TextViews: the first child whose id equals the tag's
    // hashCode gets the colour. An unknown tag does nothing.
    public final void setItemColor(String tag, int color) {

        // Find target position from all children.
        int position = -1;

        for (int i = 0; i < this.isoContainer.getChildCount(); ++i) {

            TextView item = ((TextView) this.isoContainer.getChildAt(i));

            if (item.getId() == tag.hashCode()) {

                position = i;

                break;
            }
        }

        if (position == -1) {

            return;
        }

        ((TextView) this.isoContainer.getChildAt(position))
                .setTextColor(color);
    }
}
