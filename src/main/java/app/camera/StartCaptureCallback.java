/*
 * One callback class serving two unrelated uses, chosen by which interface method is called: the
 * Object fields hold a CameraController and an optional Boolean result callback for onResult, or a
 * PhotoScaleModule and a camera facing for accept. Constructing it with the other pairing makes
 * the casts throw ClassCastException. onResult forwards the result, then rebuilds the mode UI and
 * resumes the camera. accept stores a new per-camera, per-mode setting value, reopens the engine
 * and reports an analytics event for front or back facing.
 */
package app.camera;

import java.util.Locale;

import app.tracker.EventReporter;

import app.camera3.AdjustOptions;
import app.camera3.LogMessages;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.LogHelper;

import camera.CameraDevice;

import lib.commons.utils.Callbacks;
import lib.commons.utils.ToastUtils;

import app.camera.module.CameraUiHost;
import app.camera.module.PhotoScaleModule;

import app.popup.Callback;

import strings.StringDecoder;

import text.Strings;

import galdator.hd.camera.R;

public final class StartCaptureCallback implements Callbacks.ResultCallback<Boolean>, Callback<String> {
    public final Object camera;
    public final Object callback;

    public StartCaptureCallback(Object camera, Object callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean result) {
        // The caller's callback runs before the mode is rebuilt and the camera resumed; a null
        // callback is skipped.
        CameraController cameraController = (CameraController) this.camera;
        Callbacks.ResultCallback<Boolean> resultCallback = (Callbacks.ResultCallback<Boolean>) this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
        cameraController.initMode();
        cameraController.rotateViews();
        cameraController.engine.updateControls();
        cameraController.resumeCamera();
    }

    @Override
    public void accept(String value) {
        CameraUiHost host = (PhotoScaleModule) this.camera;
        CameraDevice.Facing facing = (CameraDevice.Facing) this.callback;
        int defaultScale = PhotoScaleModule.DEFAULT;
        // The change is applied when the shutter is enabled or no timer is running, so a running
        // timer with a disabled shutter blocks it.
        if (host.shutterButton.isEnabled() || !host.cameraEngine.isTimerRunning()) {
            // A running timer is cancelled, with a toast, before the camera is reopened.
            if (host.cameraModule.engine.isTimerRunning()) {
                host.cameraModule.engine.cancelTimer();
                ToastUtils.show(host.cameraModule.activity, R.string.cancelled_timer);
            }
            AdjustOptions options = host.cameraModule.cameraModule;
            // The value is stored under a key built from the camera key and capture mode, and a
            // related key with an int suffix is removed so it cannot linger next to the new value.
            options.config.putString(LogMessages.withIntTag(options.cameraKey(true), options.captureMode), value);
            options = host.cameraModule.cameraModule;
            options.config.prefs.edit().remove(LogMessages.withIntSuffix(options.cameraKey(true), options.captureMode)).apply();
            // Reopening the engine applies the new setting.
            host.cameraModule.engine.reopen(true, null);
            if (facing == CameraDevice.Facing.FACING_FRONT) {
                // checkNotNull throws NullPointerException if value is null, before toLowerCase
                // runs.
                Intrinsics.checkNotNull(value, StringDecoder.decode("F2EBYQ==", "SivMuWZP"));
                String category = app.ads.AdConfig.moduleName;
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String lowerCase = value.toLowerCase(Locale.ROOT);
                String name = Strings.replace(lowerCase,
                        androidx.appcompat.widget.v.g("Qmgxc0FhRiATYTVhGmwpbgIuHHQ9aQZnZi47bwNvFGVEQzlzBCh5bxphL2UaUgdPMSk=",
                        "1WUyOOOc", lowerCase, "Og==", "87xVDIrf"), StringDecoder.decode("Xw==", "b1fLxxGP"), false, 4);
                // Front and back facing each report an event whose name is built from the ad
                // module name; any other facing reports nothing.
                EventReporter analytics = EventReporter.INSTANCE;
                String eventName = android.support.v4.media.a_2.c("LGYHbxR0HWkcZTxjPGkUaw==", "51MxNMii",
                        android.support.v4.media.c_2.e(category));
                LogHelper.logEvent("UHI3bhVf", "AurGnsyF", new StringBuilder(), name, analytics, category, eventName);
            } else if (facing == CameraDevice.Facing.FACING_BACK) {
                Intrinsics.checkNotNull(value, StringDecoder.decode("UmEsYQ==", "dmVLXTIg"));
                String category = app.ads.AdConfig.moduleName;
                String lowerCase = value.toLowerCase(Locale.ROOT);
                String name = Strings.replace(lowerCase,
                        androidx.appcompat.widget.v.g("B2gcc1phPSAMYRVhfmwWbikuEnQWaShnWS5Hb3xvI2UBQxRzHygCbwVhD2V+UjhPGik=",
                        "p30TtOh9", lowerCase, "Og==", "DqMKqePI"), StringDecoder.decode("Xw==", "yWoOBZte"), false, 4);
                EventReporter analytics = EventReporter.INSTANCE;
                String eventName = android.support.v4.media.a_2.c("LGIUYxFTJ3oDXwBsOWNr", "85dzoHB5",
                        android.support.v4.media.c_2.e(category));
                LogHelper.logEvent("EWEWa18=", "cr9NqA55", new StringBuilder(), name, analytics, category, eventName);
            }
        }
    }
}
