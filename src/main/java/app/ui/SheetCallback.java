/*
 * Keeps a bottom sheet in place: it holds the behaviour it was created for and, when the state
 * changes to 1, sets that behaviour back to state 3, the same state BottomDialogBase.show sets.
 * Slide offsets change nothing.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ads.AdConfig;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<FrameLayout> behavior;

    public SheetCallback(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        AdConfig.decodeString("", "");
    }

    @Override
    public void onStateChanged(View view, int newState) {
        AdConfig.decodeString("", "");
        // Expand again as soon as the user starts dragging the sheet
        if (newState == 1) {
            this.behavior.setState(3);
        }
    }
}
