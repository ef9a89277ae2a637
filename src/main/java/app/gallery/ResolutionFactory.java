package app.gallery;

import android.media.CamcorderProfile;

import java.util.Locale;

/** Texts and stored values of the photo and video sizes the settings list offers. */
public final class ResolutionFactory {
    private ResolutionFactory() {
    }

    /** The stored value of a chosen size, "width height" as the camera reads it. */
    public static String create(boolean photo, int width, int height) {
        return width + " " + height;
    }

    /** "width height" shown as its aspect ratio and megapixels; other text comes back as it is. */
    public static String getResolutionString(String size) {
        String[] parts = size.trim().split(" ");
        if (parts.length != 2) {
            return size;
        }
        try {
            int width = Integer.parseInt(parts[0]);
            int height = Integer.parseInt(parts[1]);
            int divisor = gcd(width, height);
            float megapixels = width * (float) height / 1000000f;
            return String.format(Locale.US, "%d:%d (%.1fMP, %dx%d)",
                    width / divisor, height / divisor, megapixels, width, height);
        } catch (NumberFormatException e) {
            return size;
        }
    }

    /** A camcorder quality (its number, optionally followed by "_" and more) shown as its frame size. */
    public static String getCamcorderProfileDescription(int cameraId, String quality) {
        int end = quality.indexOf('_');
        try {
            int level = Integer.parseInt(end < 0 ? quality : quality.substring(0, end));
            if (cameraId >= 0 && CamcorderProfile.hasProfile(cameraId, level)) {
                CamcorderProfile profile = CamcorderProfile.get(cameraId, level);
                return profile.videoFrameWidth + "x" + profile.videoFrameHeight;
            }
        } catch (RuntimeException e) {
            return quality;
        }
        return quality;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? Math.max(a, 1) : gcd(b, a % b);
    }
}
