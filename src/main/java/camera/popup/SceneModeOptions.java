/*
 * Turns a tapped scene-mode entry in the pro-mode popup into camera and settings changes, and maps
 * scene-mode values to icon and label resources. onSelected applies the choice to the CameraDevice
 * held by the controller, stores it in the inherited AdjustOptions store, reports it through
 * LogHelper and passes a label resource to the callback. Unless the choice equals one decoded
 * constant, it also overwrites the white-balance entry that WhiteBalanceOptions writes, so device
 * state and stored values change together. iconResource and getLabelResId share the same
 * hash-then-equals lookup and return -1 for anything unmatched.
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

public class SceneModeOptions extends PopupOptionList {

    /**
     * Passes everything to PopupOptionList, whose fields cameraController, settings and callback
     * are read by the methods below.
     */
    public SceneModeOptions(CameraController cameraController, List<String> list, PopupWindow.OnDismissListener onDismissListener, PopupCallback callback) {
        super(cameraController, list, onDismissListener, callback);
    }

    @Override
    public void onSelected(String str) {
        // With no open camera device the selection is ignored entirely: nothing is applied,
        // stored, logged or relabelled.
        CameraDevice cameraDevice = this.cameraController.cameraDevice;
        if (cameraDevice == null) {
            return;
        }
        // For any choice other than this decoded constant, white balance is forced to a decoded
        // value on the device and under the withDetail key. That is the same key
        // WhiteBalanceOptions writes, so the stored white balance keeps matching what the camera
        // now uses.
        if (!AdConfig.decodeString("", "").equals(str)) {
            cameraDevice.setWhiteBalance(AdConfig.decodeString("", ""));
            AdjustOptions adjustOptions = this.settings;
            adjustOptions.store.put(LogMessages.withDetail(adjustOptions.getKey()), AdConfig.decodeString("", ""));
        }
        // The scene mode is stored under the withLabel key built from the settings key;
        // loadSelectedTag later reads the current scene mode back through AdjustOptions.
        cameraDevice.setSceneMode(str);
        AdjustOptions adjustOptions2 = this.settings;
        adjustOptions2.store.put(LogMessages.withLabel(adjustOptions2.getKey()), str);
        // Throws if str is null, but only after the device and store have already received it. A
        // null value therefore stops the method before logging and relabelling.
        Intrinsics.checkNotNullParameter(str, AdConfig.decodeString("", ""));
        String moduleName = AdConfig.moduleName;
        String decodeString = AdConfig.decodeString("", "");
        // Sends the selected value, EventReporter.INSTANCE, the module name and a decoded string
        // to LogHelper.logEvent, along with two empty strings and a fresh StringBuilder.
        LogHelper.logEvent("", "", new StringBuilder(), str, EventReporter.INSTANCE, moduleName, decodeString);
        // The callback is optional. When it is present it is cast to ProModeModule, so any other
        // PopupCallback implementation fails here with a ClassCastException.
        PopupCallback popupCallback = this.callback;
        if (popupCallback != null) {
            ((ProModeModule) popupCallback).updateLabels(getLabelResId(str));
        }
    }

    @Override
    public String loadSelectedTag() {
        return this.settings.getCurrentSceneMode();
    }

    @Override
    public int iconResource(String name) {
        // The switch narrows by String.hashCode and each case then confirms with equals, because
        // different strings can share a hash. A name whose hash matches a case but whose text
        // differs falls to -1, just like a hash that matches no case.
        switch (name.hashCode()) {
            case -1422950858:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_action;
                }
                return -1;

            case -1350043241:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_theatre;
                }
                return -1;

            case -891172202:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_sunset;
                }
                return -1;

            case -333584256:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_barcode;
                }
                return -1;

            case -300277408:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_steadyphoto;
                }
                return -1;

            case -264202484:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_fireworks;
                }
                return -1;

            case 3005871:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_auto;
                }
                return -1;

            case 3535235:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_snow;
                }
                return -1;

            case 93610339:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_beach;
                }
                return -1;

            case 104817688:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_night;
                }
                return -1;

            case 106437350:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_party;
                }
                return -1;

            case 729267099:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_portait;
                }
                return -1;

            case 1430647483:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_landscape;
                }
                return -1;

            case 1664284080:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_night_portrait;
                }
                return -1;

            case 1900012073:
                if (name.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_pro_sce_candlelight;
                }
                return -1;

            // Scene modes without a drawable here get -1.
            default:
                return -1;
        }
    }

    /**
     * Static, so it needs no popup instance. It uses the same hash keys as iconResource, so a
     * value that has an icon also resolves to a label here.
     */
    public static int getLabelResId(String sceneMode) {
        switch (sceneMode.hashCode()) {
            case -1422950858:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_sports;
                }
                return -1;

            case -1350043241:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_theatre;
                }
                return -1;

            case -891172202:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_sunset;
                }
                return -1;

            case -333584256:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_barcode;
                }
                return -1;

            case -300277408:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_steady_photo;
                }
                return -1;

            case -264202484:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_fireworks;
                }
                return -1;

            case 3005871:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.auto;
                }
                return -1;

            case 3535235:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_snow;
                }
                return -1;

            case 93610339:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.mix_sound_name_beach;
                }
                return -1;

            case 104817688:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.sound_name_night;
                }
                return -1;

            case 106437350:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.party;
                }
                return -1;

            case 729267099:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_portrait;
                }
                return -1;

            case 1430647483:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_landscape;
                }
                return -1;

            case 1664284080:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_night_portrait;
                }
                return -1;

            case 1900012073:
                if (sceneMode.equals(AdConfig.decodeString("", ""))) {
                    return R.string.scene_mode_candlelight;
                }
                return -1;

            // Unknown scene modes map to -1, which onSelected forwards to updateLabels as is.
            default:
                return -1;
        }
    }
}
