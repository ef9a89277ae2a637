/*
 * Binds view_guide_line. It checks ten children under the ConstraintLayout root before wrapping
 * the root. Nine lookups are AppCompatTextView and ivGuideLineSetting is the single
 * AppCompatImageView. Each found view is discarded and only root is kept. inflate builds the tree
 * and calls bind, and getRoot returns root.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewGuideLineBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public static ViewGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuideLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached so the returned view is the layout root. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.view_guide_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewGuideLineBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ViewGuideLineBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run chooseGuideLine, ivClose, the five ivDiagonal ids, ivGuideLineSetting,
        // ivResolutionName, then ivRuleOfThird. The id variable tracks the current one, so a break
        // reports the first lookup that returns null.
        missingId: {
            id = R.id.chooseGuideLine;
            AppCompatTextView chooseGuideLine = ViewLookup.findChildViewById(id, rootView);
            if (chooseGuideLine == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatTextView ivClose = ViewLookup.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDiagonal45;
            AppCompatTextView ivDiagonal45 = ViewLookup.findChildViewById(id, rootView);
            if (ivDiagonal45 == null) {
                break missingId;
            }

            id = R.id.ivDiagonal90;
            AppCompatTextView ivDiagonal90 = ViewLookup.findChildViewById(id, rootView);
            if (ivDiagonal90 == null) {
                break missingId;
            }

            id = R.id.ivDiagonalRatio;
            AppCompatTextView ivDiagonalRatio = ViewLookup.findChildViewById(id, rootView);
            if (ivDiagonalRatio == null) {
                break missingId;
            }

            id = R.id.ivDiagonalResolution;
            AppCompatTextView ivDiagonalResolution = ViewLookup.findChildViewById(id, rootView);
            if (ivDiagonalResolution == null) {
                break missingId;
            }

            id = R.id.ivDiagonalResolutionCenter;
            AppCompatTextView ivDiagonalResolutionCenter = ViewLookup.findChildViewById(id, rootView);
            if (ivDiagonalResolutionCenter == null) {
                break missingId;
            }

            // This is the only image-view lookup among the ten; all the others are text views.
            id = R.id.ivGuideLineSetting;
            AppCompatImageView ivGuideLineSetting = ViewLookup.findChildViewById(id, rootView);
            if (ivGuideLineSetting == null) {
                break missingId;
            }

            id = R.id.ivResolutionName;
            AppCompatTextView ivResolutionName = ViewLookup.findChildViewById(id, rootView);
            if (ivResolutionName == null) {
                break missingId;
            }

            id = R.id.ivRuleOfThird;
            AppCompatTextView ivRuleOfThird = ViewLookup.findChildViewById(id, rootView);
            if (ivRuleOfThird == null) {
                break missingId;
            }

            // Execution gets here only when all ten children are present. A root of another type
            // then fails the cast with ClassCastException.
            return new ViewGuideLineBinding((ConstraintLayout) rootView);
        }
        // For example, if ivRuleOfThird is the only absent child, id still holds
        // R.id.ivRuleOfThird, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
