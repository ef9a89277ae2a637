/*
 * Keeps the app's language choice in the default ConfigManager file and applies it to the default
 * Locale and the application resources. Layout direction follows the current default locale. It
 * also checks whether any camera can't turn off its shutter sound and estimates heap memory still
 * free.
 */
package app.device;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import app.ads.AdConfig;

/** Locale, layout direction, camera shutter-sound rule and free memory of the device. */
public class DeviceInfo {
    /** The languages the app's texts come in (res/values: English); the settings offer them by these names. */
    public static final Locale[] languages = {Locale.ENGLISH};
    /**
     * Filled in the static block below, in the same order as languages.
     */
    public static final String[] languageNames = new String[languages.length];

    static {
        for (int i = 0; i < languages.length; i++) {
            // Each language's name is written in that language itself.
            languageNames[i] = languages[i].getDisplayName(languages[i]);
        }
    }

    /** The chosen app language, -1 for the system's. */
    public static int getLanguageIndex() {
        // Values at or beyond the length of languages fall back to -1, the system language.
        int index = ConfigManager.getDefault().getInt(AdConfig.decodeString("", ""), -1);
        return index < languages.length ? index : -1;
    }

    public static void setLanguageIndex(Activity activity, int index) {
        // Committed synchronously, so the choice is on disk before the configuration changes.
        ConfigManager.getDefault().putInt(AdConfig.decodeString("", ""), index, true);
        // An index outside languages selects the system's first locale.
        Locale locale = index >= 0 && index < languages.length ? languages[index] : Resources.getSystem().getConfiguration().getLocales().get(0);
        Locale.setDefault(locale);
        Resources resources = activity.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Updates the application's resources in place; screens already shown keep their old texts
        // until rebuilt.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isShutterSoundForced() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                // One camera that can't disable the shutter sound is enough to report true.
                if (!info.canDisableShutterSound) {
                    return true;
                }
            }
        } catch (RuntimeException ignored) {
        }
        // Also reached when querying cameras throws.
        return false;
    }

    public static boolean isRestrictedDevice() {
        return isShutterSoundForced();
    }

    public static long availableMemory() {
        Runtime runtime = Runtime.getRuntime();
        // Maximum heap minus heap in use, i.e. how much more this process can still allocate.
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
