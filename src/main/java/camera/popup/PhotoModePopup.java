/*
 * Popup for choosing the photo capture mode that offers only the modes the device and the current
 * settings support. A click on an option view arrives in onClick, which moves the highlight with
 * setItemColor, writes the mode and a lock deadline to the settings and reports the choice. It
 * then refreshes labels through the callback, clears effect settings the mode cannot use, and
 * finally reopens the camera. Option views are matched to modes by a view id equal to the mode's
 * hashCode. They live in optionContainer, which must be set before any click arrives.
 */
package camera.popup;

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
import app.camera.module.CameraUiHost;
import app.camera.module.ProModeModule;
import app.camera3.AdjustOptions;
import app.device.ConfigManager;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import galdator.hd.camera.R;

@SuppressWarnings({"all"})
public
class                     PhotoModePopup implements View.OnClickListener {

    public final CameraController camera;
    // Id of the highlighted option view. It starts at 0, so on the first click the un-highlight
    // step only finds a child whose id is 0.
    public int selectedId;
    public final int normalColor;
    public final PopupCallback callback;
    public final int selectedColor;
    public final AdjustOptions settings;

    public PhotoModePopup(CameraController camera, PopupWindow.OnDismissListener onDismissListener, PopupCallback callback) {

        super();

        this.camera = camera;
        this.settings = camera.settings;

        // Available photo modes.
        List<AdjustOptions.AdjustOption> modes= new ArrayList<>(4);

        modes.add(AdjustOptions.AdjustOption.STANDARD);

        modes.add(AdjustOptions.AdjustOption.DRO);

        // STANDARD and DRO are always offered, so the list holds two to four modes in this fixed
        // order.
        if (camera.isHighEnd()) {

            modes.add(AdjustOptions.AdjustOption.HDR);
        }

        // Bracketing needs both settings that allow it and engine support; a block in settings
        // wins even when the engine supports it.
        boolean result = camera.settings.blocksBracketing() ? false : camera.engine.supportsBracketing;

        if (result) {

            modes.add(AdjustOptions.AdjustOption.EXPO_BRACKETING);
        }

        this.modes = modes;

        this.callback = callback;

        // Create popup window.
        this.popupWindow = new PopupWindow(camera.activity);

        // Transparent background, not focusable, no dismissal on outside touch, full width and
        // content height, the same setup as the other popups.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(false);

        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.popupWindow.setOnDismissListener(onDismissListener);

        this.normalColor = ContextCompat.getColor(
                camera.activity,
                R.color.gray_a7a5a5
        );

        this.selectedColor = ContextCompat.getColor(
                camera.activity,
                R.color.red_fc2048
        );
    }

    public final List<AdjustOptions.AdjustOption> modes;
    public final PopupWindow popupWindow;

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Same item selected.
        if (id == selectedId) {

            return;
        }

        // Ignore if a capture in progress.
        if (this.camera.engine
                .isCapturing()) {

            return;
        }

        // Previous item normal color.
        this.setItemColor(this.selectedId, this.normalColor);

        this.selectedId = id;

        // Highlight selected item.
        this.setItemColor(id, this.selectedColor);

        // Get photo mode from id.
        AdjustOptions.AdjustOption mode = null;

        // Finds the mode whose hashCode equals the clicked view id. With no match the method
        // returns after the highlight has moved, leaving the settings untouched.
        for (AdjustOptions.AdjustOption iter : modes) {

            if (selectedId == iter.hashCode()) {

                mode = iter;

                break;
            }
        }

        if (mode == null) {

            return;
        }

        // Current time, 2.5 s later for HDR.
        long lockDeadline = System.currentTimeMillis();

        // HDR gets a deadline 2500 ms ahead: with a clock of 1,000,000 ms the deadline passed to
        // setPhotoMode is 1,002,500. Other modes pass the current time.
        if (mode == AdjustOptions.AdjustOption.HDR) {

            lockDeadline = lockDeadline + 2500;
        }

        // Update settings.
        this.settings.setPhotoMode(mode, lockDeadline);

        // Report user action.
        String name = mode.name();
        Intrinsics.checkNotNullParameter(name, AdConfig.decodeString("", ""));
        EventReporter.INSTANCE
                .reportEvent(
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        name);

        // Let upper layer update labels.
        if (callback != null) {

            int resId;

            // This label table differs from modeLabelRes for STANDARD and EXPO_BRACKETING, using
            // R.string.standard and the full bracketing string. Any other mode sends -1. The
            // callback must be a ProModeModule for the cast below.
            switch (mode) {

                default:

                resId = -1;

                break;
                case STANDARD:

                    resId = R.string.standard;

                break;
                case DRO:
                    resId = R.string.photo_mode_dro;

                break;
                case HDR:
                    resId = R.string.photo_mode_hdr;

                break;
                case EXPO_BRACKETING:
                    resId = R.string.photo_mode_expo_bracketing_full;

                break;
            }

            ((ProModeModule) this.callback).updateLabels(resId);
        }

        boolean result = this.settings.allowsEffects();

        // Reset effect settings when the mode does not allow them.
        if (!result) {

            // The three effect flags are switched off. The extra integer setting is zeroed only
            // when the settings use it, and the current mode panel must be a CameraUiHost for its
            // preview reset.
            ConfigManager configs = ConfigManager.getInstance();

            configs.setBoolean("BLUR", false, false);
            configs.setBoolean("REDUCTION", false, false);
            configs.setBoolean("VIGNETTE", false, false);

            if (settings.usesExtraSetting()) {

                configs.setInt(AdConfig.decodeString("", ""), 0, false);
            }

            // Let the current mode refresh its layout.
            ((CameraUiHost) this.camera.currentModePanel).resetPreview();
        }

        // Runs after every completed switch, once settings are written, so the following
        // reopenCamera works from the new mode.
        this.camera.engine
                .refreshRequest(false, true);

        this.camera.engine.pendingUpdate = false;

        // Restart camera preview.
        this.camera.reopenCamera();
    }

    // Static label lookup for a mode, where any mode without a case returns -1. The mode must be
    // non-null, since a switch on a null enum throws.
    public static int modeLabelRes(AdjustOptions.AdjustOption mode) {

        int result;

        switch (mode) {

            default:

                result = -1;

                break;

            case STANDARD:

                result = R.string.photo_mode_standard;

                break;

            case DRO:

                result = R.string.photo_mode_dro;

                break;

            case HDR:

                result = R.string.photo_mode_hdr;

            break;
            case EXPO_BRACKETING:

                result = R.string.photo_mode_expo_bracketing;

                break;
        }

        return result;
    }
    // Linear scan of optionContainer for the first child with this id. A missing id does nothing,
    // and every child must be a TextView for the cast to hold.
    public final void setItemColor(int id, int color) {

        // Find target position from all children.
        int position = -1;

        for (int i = 0; i < this.optionContainer.getChildCount(); ++i) {

            TextView item = ((TextView) this.optionContainer.getChildAt(i));

            if (id == item.getId()) {

                position = i;

                break;
            }
        }

        if (position == -1) {

            return;
        }

        ((TextView) this.optionContainer.getChildAt(position))
                .setTextColor(color);
    }
    public LinearLayout optionContainer;
}
