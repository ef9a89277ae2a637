/*
 * Wraps a context in a ThemeOverlayContext when the given attributes name a materialThemeOverlay.
 * It then reapplies any theme those attributes set, so that theme takes precedence over the
 * overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.themecontext.ThemeOverlayContext;

import galdator.hd.camera.R;

public class ThemeOverlayUtils {
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] SYSTEM_THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Returning early when the context already carries this same overlay keeps repeated calls
        // from stacking wrappers.
        boolean alreadyApplied = (context instanceof ThemeOverlayContext) && overlayResId == ((ThemeOverlayContext) context).themeResId;
        if (overlayResId == 0 || alreadyApplied) {
            return context;
        }
        ThemeOverlayContext themeOverlayContext = new ThemeOverlayContext(context, overlayResId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, SYSTEM_THEME_ATTRS);
        int themeResId = themeArray.getResourceId(0, 0);
        int appThemeResId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // Fall back to the app theme attribute when android:theme is not set
        if (themeResId == 0) {
            themeResId = appThemeResId;
        }
        // The style is applied with force true on the new context, so the view's own theme
        // overrides values the overlay set; with neither attribute set, the overlay stands alone.
        if (themeResId != 0) {
            themeOverlayContext.getTheme().applyStyle(themeResId, true);
        }
        return themeOverlayContext;
    }
}
