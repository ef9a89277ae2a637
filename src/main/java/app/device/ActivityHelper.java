/*
 * Makes a window draw behind transparent status and navigation bars, then shows or hides those
 * bars while keeping that layout. setupWindow is the base step: every Activity overload and
 * setFullScreen go through it, and the visibility methods add the same layout flags on each call
 * so hiding or showing bars never resizes the content. It also reads system bar heights from the
 * platform's dimension resources, sets the title typeface and mirrors views in right-to-left
 * locales.
 */
package app.device;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * System bars of activities and dialog windows: content laid out behind transparent status and
 * navigation bars, bars shown or hidden, and the title font.
 */
public class ActivityHelper {
    public static final String TAG = "ActivityHelper";
    public static final String PLACEHOLDER_TAG = "navigation_bar_placeholder";

    /**
     * Lays content out under both bars and keeps the layout stable when they come and go.
     */
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * Hides both bars; sticky immersive lets a swipe reveal them briefly without clearing these
     * flags.
     */
    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void setupWindow(Window window) {
        // Translucent flags would paint their own scrim over the colours set below, so they are
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The bar colours below only take effect while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORed in, so flags already set on the decor view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_FLAGS);
    }

    public static void initWindow(Window window) {
        setupWindow(window);
    }

    public static void setupWindow(Activity activity) {
        setupWindow(activity.getWindow());
    }

    public static void initActivity(Activity activity) {
        setupWindow(activity.getWindow());
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity.getWindow());
    }

    public static void setSystemUiVisible(Window window, boolean visible) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | LAYOUT_FLAGS;
        // Showing clears only the hide flags; the layout flags stay in both cases.
        decor.setSystemUiVisibility(visible ? flags & ~HIDE_FLAGS : flags | HIDE_FLAGS);
    }

    public static void setSystemBarsVisible(Window window, boolean visible) {
        setSystemUiVisible(window, visible);
    }

    public static void hideNavigationBar(Window window) {
        View decor = window.getDecorView();
        // Hides only the navigation bar; the status bar stays as it was.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_FLAGS
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        setupWindow(activity.getWindow());
        // Full screen means bars hidden, hence the negation.
        setSystemUiVisible(activity.getWindow(), !fullScreen);
    }

    public static void updateSystemUi(Activity activity, boolean fullScreen) {
        setFullScreen(activity, fullScreen);
    }

    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // A platform without the named dimension yields 0 rather than failing.
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getPlaceholderHeight() {
        return systemDimension("navigation_bar_height");
    }

    public static void fitStatusBar(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Adds to the current margin, so each call pushes the view down by another status bar
            // height.
            params.topMargin += systemDimension("status_bar_height");
            view.setLayoutParams(params);
        }
    }

    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void adjustTitle(TextView textView) {
        applyFont(textView);
    }

    public static void mirrorIfRtl(View view) {
        if (DeviceInfo.isRtl()) {
            // Negative x scale flips the view horizontally, e.g. a back arrow that should point
            // the other way in RTL.
            view.setScaleX(-1.0f);
        }
    }
}
