package util;

import app.device.DensityUtils;

/** dp and sp conversion under the name the editor widgets use; see app.device.DensityUtils. */
public final class SizeUtils {
    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int spToPx(float sp) {
        return DensityUtils.spToPx(sp);
    }
}
