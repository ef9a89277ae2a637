/*
 * Binds the layout_switch layout, a LinearLayout root that must hold two ImageButton children.
 * bind confirms both children exist before wrapping the root, but keeps only the root, so callers
 * reach the buttons through getRoot. inflate builds the view and routes it through bind.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galdator.hd.camera.R;

public final class LayoutSwitchBinding implements LayoutBinding {

    @NonNull
    public final LinearLayout rootView;

    public LayoutSwitchBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutSwitchBinding bind(@NonNull View view) {
        // The two lookups run in order and missingId tracks the one being tried, so a missing
        // 2131362261 after a found 2131362260 is the ID the exception names.
        int missingId = 2131362260;
        if (((ImageButton) ViewFinder.findChild(2131362260, view)) != null) {
            missingId = 2131362261;
            if (((ImageButton) ViewFinder.findChild(2131362261, view)) != null) {
                return new LayoutSwitchBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is manual, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_switch, viewGroup, false);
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
