/*
 * Focus-mode picker built on PopupOptionList: the base class shows one icon per focus-mode key,
 * and it calls back here for the current mode, the icon for each key and what to do on a pick. A
 * pick goes to the camera engine unless the engine is in state 2. Either way the pick is reported
 * as an event, and then the callback is asked to refresh its labels. The callback, when non-null,
 * must be a ProModeModule or the cast throws.
 */
package camera.popup;

import android.widget.PopupWindow;

import app.ads.AdConfig;
import controller.CameraController;
import app.camera.module.ProModeModule;
import app.camera.overlay.AspectRatioHelper;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.LogHelper;

import logging.Logger;

import java.util.List;

import galdator.hd.camera.R;

@SuppressWarnings({"all"})
public
class                     FocusModePopup extends PopupOptionList {

    public FocusModePopup(
            CameraController popupOwner,
            List<String> items, PopupWindow.OnDismissListener dismissListener,
            PopupCallback callback) {

        super(popupOwner, items, dismissListener, callback);
    }
    @Override
    public
               String loadSelectedTag() {

        // The focus mode read from settings decides which icon show() tints as selected and
        // scrolls to.
        return this.settings
                .getFocusMode(false);
    }

    @Override
    public
               int iconResource(String tag) {

        // Return icon resource with focus mode key.
        int resId;

        // Keys are tested in order, so the first matching key wins. An unknown tag yields -1,
        // which show() treats as no image while still adding the view.
        if (tag.equals(autoFocusKey)) {

            resId = R.drawable.ic_pro_focus_auto;

        } else if (tag.equals(macroFocusKey)) {

            resId = R.drawable.ic_pro_focus_macro;

        } else if (tag.equals(infinityFocusKey)) {

            resId = R.drawable.ic_pro_focus_infinity;

        } else if (tag.equals(fixedFocusKey)) {

            resId = R.drawable.ic_pro_focus_fixed;

        } else if (tag.equals(pictureFocusKey)) {

            resId = R.drawable.ic_pro_focus_c_picture;

        } else {

            resId = -1;
        }

        return resId;
    }
    @Override
    public
                void onSelected(String tag) {

        String logTag = AspectRatioHelper.TAG;

        LogHelper.log("", "", new StringBuilder(), tag, logTag);

        // In engine state 2 the focus mode is only logged, not applied.
        if (this.cameraController.state == 2) {

            // In state 2 nothing reaches the engine, so the highlight moves but the camera keeps
            // its previous focus mode.
            Logger.log(logTag, AdConfig.decodeString("", ""));

        } else {

            this.cameraController.setFocusMode(tag, false, true, true);
        }

        // Report user behavior.
        Intrinsics.checkNotNullParameter(tag, AdConfig.decodeString("", ""));

        // The event is reported whether or not the mode was applied, so picks made in state 2 are
        // still counted.
        EventReporter.INSTANCE
                .reportEvent(
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        tag);

        // Let upper layer refresh labels.
        if (callback != null) {

            ((ProModeModule) callback).updateLabels(-1);
        }
    }
    // Focus mode keys.
    public static final String autoFocusKey = AdConfig.decodeString("", "");
    // The keys are resolved once when the class loads. loadSelectedTag must return one of them for
    // an icon to show as selected.
    public static final String macroFocusKey = AdConfig.decodeString("", "");
    public static final String infinityFocusKey = AdConfig.decodeString("", "");
    public static final String fixedFocusKey = AdConfig.decodeString("", "");
    public static final String pictureFocusKey = AdConfig.decodeString("", "");
}
