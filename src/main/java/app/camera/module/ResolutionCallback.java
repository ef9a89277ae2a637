/*
 * Applies a video quality picked from the resolution popup. It cancels any running capture timer,
 * then matches the picked label against four labels tied to the CamcorderProfile levels 2160P,
 * 1080P, 720P and 480P. It asks the owning VideoModule for the matching supported quality string
 * with the largest frame, stores that string through the controller's camera module and reopens
 * the camera. Afterwards it reports an analytics event whose branch depends on the facing captured
 * when VideoModule.onClick built this callback, so it reflects the camera that was active when the
 * popup opened.
 */
package app.camera.module;

import android.media.CamcorderProfile;

import java.util.List;
import java.util.Locale;

import lib.commons.utils.ToastUtils;

import app.ads.AdConfig;
import app.callbacks.LogHelper;
import app.popup.Callback;
import text.StringUtils;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;
import camera.CameraDevice;

import galdator.hd.camera.R;

public final class ResolutionCallback implements Callback {
    public final VideoModule module;
    /**
     * Facing at the moment the popup was created; it selects which reporting branch runs, and any
     * other value, including null, skips reporting.
     */
    public final CameraDevice.Facing facing;

    public ResolutionCallback(VideoModule module, CameraDevice.Facing facing) {
        this.module = module;
        this.facing = facing;
    }

    @Override
    public final void accept(Object arg) {
        VideoModule module = this.module;
        CameraDevice.Facing facing = this.facing;
        // The popup hands over the chosen label as a plain Object; anything other than a String
        // would throw ClassCastException here.
        String quality = (String) arg;
        // The camera is reopened further down, so a pending countdown is cancelled and the user is
        // told before the quality changes.
        if (module.controller.engine.isTimerRunning()) {
            module.controller.engine.cancelTimer();
            ToastUtils.show(module.controller.activity, R.string.cancelled_timer);
        }

        String tag = VideoModule.TAG;
        LogHelper.log("RGUrbw11QWkWbnFWXWQtbzR1LmwmdBE6IA==", "rpFDYGe1", new StringBuilder(), quality, tag);
        List<String> supportedVideoQuality = module.cameraHelper.videoQualities.getSupported();
        String selected;
        // With no supported list, or a label matching none of the four branches, selected stays
        // empty; that empty string is still stored and the camera still reopens.
        if (supportedVideoQuality != null) {
            if (quality.equals(AdConfig.decodeString("R2s=", "aWndEzaX"))) {
                // findBestQuality returns the supported entry at this profile level with the
                // largest frame area, or an empty string if none is at that level.
                selected = module.findBestQuality(supportedVideoQuality, CamcorderProfile.QUALITY_2160P);
            } else if (quality.equals(AdConfig.decodeString("BzBgMA==", "rJTQy4mM"))) {
                selected = module.findBestQuality(supportedVideoQuality, CamcorderProfile.QUALITY_1080P);
            } else if (quality.equals(AdConfig.decodeString("cTIw", "NCFRE7L3"))) {
                selected = module.findBestQuality(supportedVideoQuality, CamcorderProfile.QUALITY_720P);
            } else if (quality.equals(AdConfig.decodeString("fDgw", "LDHl6JqL"))) {
                selected = module.findBestQuality(supportedVideoQuality, CamcorderProfile.QUALITY_480P);
            } else {
                selected = "";
            }
        } else {
            selected = "";
        }

        module.controller.cameraModule.setVideoQuality(selected);
        // Runs after setVideoQuality so the new value is already stored when the camera reopens.
        module.controller.reopenCamera();
        if (facing == CameraDevice.Facing.FACING_FRONT) {
            Intrinsics.checkNotNullParameter(quality, AdConfig.decodeString("F2EBYQ==", "SivMuWZP"));
            String moduleName = AdConfig.moduleName;
            // Locale.ROOT keeps the lowercased event value the same whatever the device language
            // is.
            String lowerQuality = quality.toLowerCase(Locale.ROOT);
            String eventQuality = StringUtils.replace(lowerQuality,
                    androidx.appcompat.widget.v.g("Qmgxc0FhRiATYTVhGmwpbgIuHHQ9aQZnZi47bwNvFGVEQzlzBCh5bxphL2UaUgdPMSk=",
                            "1WUyOOOc", lowerQuality, "Og==", "87xVDIrf"),
                    AdConfig.decodeString("Xw==", "b1fLxxGP"), false, 4);
            EventReporter reporter = EventReporter.INSTANCE;
            String eventSuffix = android.support.v4.media.a_2.c("LGYHbxR0HWkcZTxjPGkUaw==", "51MxNMii",
                    android.support.v4.media.c_2.e(moduleName));
            LogHelper.logEvent("UHI3bhVf", "AurGnsyF", new StringBuilder(), eventQuality, reporter, moduleName, eventSuffix);
        } else if (facing == CameraDevice.Facing.FACING_BACK) {
            Intrinsics.checkNotNullParameter(quality, AdConfig.decodeString("UmEsYQ==", "dmVLXTIg"));
            String moduleName = AdConfig.moduleName;
            String lowerQuality = quality.toLowerCase(Locale.ROOT);
            String eventQuality = StringUtils.replace(lowerQuality,
                    androidx.appcompat.widget.v.g("B2gcc1phPSAMYRVhfmwWbikuEnQWaShnWS5Hb3xvI2UBQxRzHygCbwVhD2V+UjhPGik=",
                            "p30TtOh9", lowerQuality, "Og==", "DqMKqePI"),
                    AdConfig.decodeString("Xw==", "yWoOBZte"), false, 4);
            EventReporter reporter = EventReporter.INSTANCE;
            String eventSuffix = android.support.v4.media.a_2.c("LGIUYxFTJ3oDXwBsOWNr", "85dzoHB5",
                    android.support.v4.media.c_2.e(moduleName));
            LogHelper.logEvent("EWEWa18=", "cr9NqA55", new StringBuilder(), eventQuality, reporter, moduleName, eventSuffix);
        }
    }
}
