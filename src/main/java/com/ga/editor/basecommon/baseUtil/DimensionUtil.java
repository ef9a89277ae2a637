// Turns density-independent pixels into pixels.
package com.ga.editor.basecommon.baseUtil;

import android.content.Context;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    /**
     * Multiplies by the display density without rounding, so 8 dp becomes 24.0 px at density 3.0.
     */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
