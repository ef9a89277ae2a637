/*
 * Binds the settings_item_content layout, a ConstraintLayout root with eight required children: a
 * FrameLayout, a text view, a SwitchCompat, two image views, two more text views and a plain View.
 * bind looks them up in order and throws a NullPointerException naming the first one missing. Only
 * the FrameLayout and the View under 2131363031 are kept, as frameLayout and dividerView, together
 * with the root. inflate inflates the layout and passes it to bind, and getRoot returns the root.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class SettingsItemContentBinding implements LayoutBinding {

    @NonNull
    public final View dividerView;

    /**
     * Set from the first lookup in bind, under 2131361979.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public SettingsItemContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull View view) {
        this.rootView = constraintLayout;
        this.frameLayout = frameLayout;
        this.dividerView = view;
    }

    @NonNull
    public static SettingsItemContentBinding bind(@NonNull View view) {
        // Each check sets missingId first, so the throw reports the failing child; for example,
        // with the first five lookups successful but 2131362986 absent, the message ends in that
        // resource's name.
        int missingId = 2131361979;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(2131361979, view);
        if (frameLayout != null) {
            missingId = 2131361981;
            if (((AppCompatTextView) ViewFinder.findChild(2131361981, view)) != null) {
                missingId = 2131361982;
                if (((SwitchCompat) ViewFinder.findChild(2131361982, view)) != null) {
                    // The root is cast partway through the checks, so a root of the wrong type
                    // fails with ClassCastException here, before the last five children are looked
                    // up.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = 2131362346;
                    if (((AppCompatImageView) ViewFinder.findChild(2131362346, view)) != null) {
                        missingId = 2131362352;
                        if (((AppCompatImageView) ViewFinder.findChild(2131362352, view)) != null) {
                            missingId = 2131362986;
                            if (((AppCompatTextView) ViewFinder.findChild(2131362986, view)) != null) {
                                missingId = 2131362987;
                                if (((AppCompatTextView) ViewFinder.findChild(2131362987, view)) != null) {
                                    missingId = 2131363031;
                                    View dividerView = ViewFinder.findChild(2131363031, view);
                                    if (dividerView != null) {
                                        return new SettingsItemContentBinding(constraintLayout, frameLayout, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static SettingsItemContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsItemContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is manual; an attachToParent of true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.settings_item_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
