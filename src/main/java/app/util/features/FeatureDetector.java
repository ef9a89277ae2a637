/*
 * At class load, uses reflection to record whether certain fields and methods exist on platform
 * classes, and exposes the results as static booleans. Names to look up come from
 * AdConfig.decodeString. hasField and hasMethod turn a missing member into false. Some lookups
 * keep no result.
 */
package app.util.features;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.View;

import app.ads.AdConfig;

public class FeatureDetector {
    public static final boolean hasViewField;
    public static final boolean hasMediaColumnsField;
    public static final boolean hasIntPairMethod;
    public static final boolean hasNoArgMethod;
    public static final boolean hasViewIntMethod;
    public static final boolean hasDevicePolicyMethod;
    /**
     * Runs before the static block, because static initialisers run in textual order.
     */
    public static final boolean hasReleaseSurfaceTexture = hasMethod(SurfaceTexture.class, "release");

    static {
        hasViewField = hasField(View.class, AdConfig.decodeString("", ""));
        // Result discarded; only the lookup itself runs.
        hasField(View.class, AdConfig.decodeString("", ""));
        hasMediaColumnsField = hasField(MediaStore.MediaColumns.class, AdConfig.decodeString("", ""));

        String intPairClassName = AdConfig.decodeString("", "");
        String intPairMethodName = AdConfig.decodeString("", "");
        boolean intPairFound = false;
        // Catching Throwable means a missing class, as well as a missing method, leaves the flag
        // false.
        try {
            Class.forName(intPairClassName).getDeclaredMethod(intPairMethodName, new Class[]{Integer.TYPE, Integer.TYPE});
            intPairFound = true;
        } catch (Throwable ignored) {
        }
        hasIntPairMethod = intPairFound;

        String noArgClassName = AdConfig.decodeString("", "");
        String noArgMethodName = AdConfig.decodeString("", "");
        boolean noArgFound = false;
        try {
            Class.forName(noArgClassName).getDeclaredMethod(noArgMethodName, new Class[0]);
            noArgFound = true;
        } catch (Throwable ignored) {
        }
        hasNoArgMethod = noArgFound;

        hasViewIntMethod = hasMethod(View.class, AdConfig.decodeString("", ""), Integer.TYPE);

        // Camera API probe; its result is not kept
        try {
            // The Camera lookups short-circuit, so each runs only if the earlier ones succeeded; a
            // missing argument class skips them all.
            Class<?> cameraArgClass = Class.forName(AdConfig.decodeString("", ""));
            if (hasMethod(Camera.class, AdConfig.decodeString("", ""), cameraArgClass)
                    && hasMethod(Camera.class, AdConfig.decodeString("", ""))
                    && hasMethod(Camera.class, AdConfig.decodeString("", ""))) {
                hasMethod(Camera.Parameters.class, AdConfig.decodeString("", ""));
            }
        } catch (Throwable ignored) {
        }

        hasDevicePolicyMethod = hasMethod(DevicePolicyManager.class, AdConfig.decodeString("", ""), ComponentName.class);
    }

    /**
     * Sees only fields declared on cls itself, not inherited ones.
     */
    public static boolean hasField(Class<?> cls, String name) {
        try {
            cls.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException ignored) {
            return false;
        }
    }

    /**
     * Matches the parameter types exactly, and only against methods declared on cls itself.
     */
    public static boolean hasMethod(Class<?> cls, String name, Class<?>... types) {
        try {
            cls.getDeclaredMethod(name, types);
            return true;
        } catch (NoSuchMethodException ignored) {
            return false;
        }
    }
}
