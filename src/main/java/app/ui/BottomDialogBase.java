/*
 * Shows bottom sheet dialogs tied to an activity. show opens the sheet only while it is hidden and
 * the activity is neither finishing nor destroyed. It then fixes the sheet open at its measured
 * height and styles the navigation bar for the current orientation. dismiss and show print their
 * exceptions instead of passing them to the caller.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;

public abstract class BottomDialogBase extends BottomSheetDialog {
    public final Activity activity;

    public BottomDialogBase(Activity activity) {
        super(activity, R.style.UpgradeBottomDialogStyle);
        AdConfig.decodeString("", "");
        this.activity = activity;
    }

    /**
     * Non-portrait orientations clear the light navigation bar appearance and use the landscape
     * color, while portrait sets it and uses the portrait color. API 30 and up go through
     * WindowInsetsController. Older levels edit the decor view's system UI flags, where the light
     * flag is touched only from API 26. A missing window returns early, and any Throwable is
     * printed, not thrown.
     */
    public final void applyNavigationBarStyle() {
        try {
            int color;
            Window window;
            if (this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                Window window2 = getWindow();
                if (window2 == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController controller = window2.getDecorView().getWindowInsetsController();
                    if (controller != null) {
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                } else {
                    View decor = window2.getDecorView();
                    int flags = decor.getSystemUiVisibility();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                    decor.setSystemUiVisibility(flags);
                }
                Activity activity2 = this.activity;
                color = ContextCompat.getColor(activity2, R.color.lib_upgrade_dialog_navigation_landscape);
                window = window2;
            } else {
                Window window3 = getWindow();
                if (window3 == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController controller2 = window3.getDecorView().getWindowInsetsController();
                    if (controller2 != null) {
                        controller2.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                } else {
                    View decor2 = window3.getDecorView();
                    int flags2 = decor2.getSystemUiVisibility();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags2 |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                    decor2.setSystemUiVisibility(flags2);
                }
                Activity activity3 = this.activity;
                color = ContextCompat.getColor(activity3, R.color.lib_upgrade_dialog_navigation_protraint);
                window = window3;
            }
            window.setNavigationBarColor(color);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Any Exception from the superclass dismiss is printed and ignored, so callers need no
            // guard around dismiss.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        if (!isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            try {
                super.show();
                // The sheet frame is looked up after super.show. If it is missing, the sheet keeps
                // its default behaviour and only the navigation bar is styled.
                FrameLayout frameLayout = findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    Intrinsics.checkNotNullExpressionValue(behavior, AdConfig.decodeString("", ""));
                    behavior.setHideable(false);
                    // Measuring with zero specs lets the frame report the height its content asks
                    // for. That height becomes the peek height before the state is set to 3.
                    frameLayout.measure(0, 0);
                    behavior.setPeekHeight(frameLayout.getMeasuredHeight());
                    behavior.setState(3);
                    // SheetCallback sets state 3 again whenever state 1 is reported, which
                    // together with setHideable(false) keeps the sheet in place.
                    SheetCallback sheetCallback = new SheetCallback(behavior);
                    if (sheetCallback != null) {
                        behavior.addBottomSheetCallback(sheetCallback);
                    }
                }
                applyNavigationBarStyle();
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
