/*
 * Base bottom sheet dialog for ad content tied to an Activity. Its show does nothing for a
 * finishing or destroyed activity. Otherwise it opens the sheet fully expanded and attaches
 * KeepExpandedCallback, which sets the sheet back to expanded whenever it is dragged. Throwables
 * raised during that setup and during dismiss are printed rather than passed on.
 */
package dialog;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import ui.dialog.BaseBottomSheetDialog;

import galdator.hd.camera.R;

public abstract class AdBottomDialog extends BaseBottomSheetDialog {

    public final Activity activity;

    /**
     * Example: KeyCancelDialog passes theme 0 and themeType 2, so 2 & 2 is nonzero and
     * R.style.AdBottomDialogStyle is used instead of 0.
     */
    public AdBottomDialog(Activity activity, int theme, int themeType) {
        // Bit 2 of themeType selects the default ad dialog style instead of the given theme
        super(activity, (themeType & 2) != 0 ? R.style.AdBottomDialogStyle : theme);
        this.activity = activity;
    }

    @Override
    public void show() {
        // Returns early so no dialog window is added for an activity that is finishing or already
        // destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.show();
        try {
            // Looked up after super.show(); if the sheet view is not found, the dialog stays shown
            // without forced expansion.
            FrameLayout bottomSheet = this.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                Intrinsics.checkNotNull(bottomSheetBehavior, "from(it)");

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                bottomSheetBehavior.addBottomSheetCallback(new KeepExpandedCallback(bottomSheetBehavior));
            }
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
