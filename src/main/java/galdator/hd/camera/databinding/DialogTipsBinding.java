/*
 * Holds typed references to the dialog_tips layout: a ConstraintLayout root, a checkbox and three
 * text views. Either inflate overload inflates the layout and hands the view to bind, which builds
 * the binding only when every child is found. If a child is missing, bind throws a
 * NullPointerException naming the first missing resource.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class DialogTipsBinding implements LayoutBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    public DialogTipsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
        this.rootView = constraintLayout;
        this.checkBox = appCompatCheckBox;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View view) {
        // missingId is set to each ID just before its lookup, so the throw reports the lookup that
        // failed; for example, if the checkbox is found but 2131362940 is not, the message ends
        // with that resource's name.
        int missingId = 2131361995;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewFinder.findChild(2131361995, view);
        if (appCompatCheckBox != null) {
            missingId = 2131362940;
            AppCompatTextView firstTextView = (AppCompatTextView) ViewFinder.findChild(2131362940, view);
            if (firstTextView != null) {
                missingId = 2131362951;
                AppCompatTextView secondTextView = (AppCompatTextView) ViewFinder.findChild(2131362951, view);
                if (secondTextView != null) {
                    missingId = 2131362995;
                    AppCompatTextView thirdTextView = (AppCompatTextView) ViewFinder.findChild(2131362995, view);
                    if (thirdTextView != null) {
                        // The root itself is cast to ConstraintLayout, so a root of another type
                        // fails with ClassCastException rather than the missing-view error.
                        return new DialogTipsBinding((ConstraintLayout) view, appCompatCheckBox, firstTextView, secondTextView, thirdTextView);
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching while the parent still shapes the layout
        // params; attaching is done by hand below, so viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_tips, viewGroup, false);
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
