/*
 * Turns a tapped white-balance entry in the pro-mode popup into camera and settings changes, and
 * maps white-balance values to icon and label resources. It mirrors SceneModeOptions with the two
 * settings swapped: this class writes the withDetail key and resets the scene mode under the
 * withLabel key. The two classes together keep the stored pair consistent with the device. Lookups
 * return -1 for unmatched values.
 */
package camera.popup;

import android.widget.PopupWindow;

import app.ads.AdConfig;
import controller.CameraController;
import camera.CameraDevice;
import app.callbacks.LogHelper;
import app.camera.module.ProModeModule;
import app.camera3.AdjustOptions;
import app.camera3.LogMessages;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import galdator.hd.camera.R;

public class WhiteBalanceOptions extends PopupOptionList {

    public WhiteBalanceOptions(CameraController cameraController, List<String> list, PopupWindow.OnDismissListener onDismissListener, PopupCallback callback) {
        super(cameraController, list, onDismissListener, callback);
    }

    @Override
    public void onSelected(String str) {
        // Without a camera device the tap changes nothing.
        CameraDevice cameraDevice = this.cameraController.cameraDevice;
        if (cameraDevice == null) {
            return;
        }
        // Any white balance other than this decoded constant forces the scene mode to a decoded
        // value on the device and in the store, undoing what SceneModeOptions last wrote.
        if (!AdConfig.decodeString("", "").equals(str)) {
            cameraDevice.setSceneMode(AdConfig.decodeString("", ""));
            AdjustOptions adjustOptions = this.settings;
            adjustOptions.store.put(LogMessages.withLabel(adjustOptions.getKey()), AdConfig.decodeString("", ""));
        }
        cameraDevice.setWhiteBalance(str);
        AdjustOptions adjustOptions2 = this.settings;
        // This is stored under the withDetail key, the same key SceneModeOptions overwrites when
        // it resets white balance.
        adjustOptions2.store.put(LogMessages.withDetail(adjustOptions2.getKey()), str);
        // Throws for a null str after the device and store were already updated, so no event is
        // logged and no labels are refreshed.
        Intrinsics.checkNotNullParameter(str, AdConfig.decodeString("", ""));
        String moduleName = AdConfig.moduleName;
        String decodeString = AdConfig.decodeString("", "");
        LogHelper.logEvent("", "", new StringBuilder(), str, EventReporter.INSTANCE, moduleName, decodeString);
        PopupCallback popupCallback = this.callback;
        // The callback is assumed to be a ProModeModule. A label id of -1 reaches it for unmatched
        // values.
        if (popupCallback != null) {
            ((ProModeModule) popupCallback).updateLabels(getLabelResId(str));
        }
    }

    @Override
    public String loadSelectedTag() {
        return this.settings.getCurrentWhiteBalance();
    }

    @Override
    public int iconResource(String name) {
        // Hash codes only narrow the search, and equals decides the match. A null name throws on
        // hashCode(), and any unmatched name yields -1.
        switch (name.hashCode()) {
            case -939299377:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_incandescent;
                }
                return -1;

            case 3005871:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_auto;
                }
                return -1;

            case 109399597:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_shade;
                }
                return -1;

            case 474934723:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_cloudy;
                }
                return -1;

            case 1650323088:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_twilight;
                }
                return -1;

            case 1902580840:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_fluorescent;
                }
                return -1;

            case 1942983418:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_wb_daylight;
                }
                return -1;

            default:
                return -1;
        }
    }

    /**
     * Uses the same hash keys as iconResource, so each value that has an icon also has a label;
     * everything else gives -1.
     */
    public static int getLabelResId(String whiteBalance) {
        switch (whiteBalance.hashCode()) {
            case -939299377:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_incandescent;
                }
                return -1;

            case 3005871:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.auto;
                }
                return -1;

            case 109399597:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_shade;
                }
                return -1;

            case 474934723:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_cloudy;
                }
                return -1;

            case 1650323088:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_twilight;
                }
                return -1;

            case 1902580840:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_fluorescent;
                }
                return -1;

            case 1942983418:
                if (whiteBalance.equals(AdConfig.decodeString("", ""))) {
                    return R.string.white_balance_daylight;
                }
                return -1;

            default:
                return -1;
        }
    }
}
