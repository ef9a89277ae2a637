/*
 * Binds view_pro_exposure and keeps the ConstraintLayout root plus the frame FrameLayout and the
 * separator View as fields. bind checks six children in order: the centerView LinearLayout, frame,
 * horizontalScrollView, separator, tvExposureShutter and tvISOLabel. Only frame and separator go
 * into the constructor; the rest are presence checks. inflate always finishes through bind, and
 * getRoot returns root.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewProExposureBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Set from the lookup of R.id.frame in bind, so it is never null when built through bind.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * The child with id separator, typed as a plain View.
     */
    @NonNull
    public final View separator;

    @NonNull
    public static ViewProExposureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProExposureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached so bind gets the layout root. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.view_pro_exposure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewProExposureBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull View separator
    ) {
        this.root = root;
        this.frame = frame;
        this.separator = separator;
    }

    @NonNull
    public static ViewProExposureBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup's target before the test, so a break leaves the first missing
        // child. If tvISOLabel alone is absent, the message names tvISOLabel.
        missingId: {
            id = R.id.centerView;
            LinearLayout centerView = ViewLookup.findChildViewById(id, rootView);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewLookup.findChildViewById(id, rootView);
            if (frame == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewLookup.findChildViewById(id, rootView);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewLookup.findChildViewById(id, rootView);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvExposureShutter;
            AppCompatTextView tvExposureShutter = ViewLookup.findChildViewById(id, rootView);
            if (tvExposureShutter == null) {
                break missingId;
            }

            id = R.id.tvISOLabel;
            AppCompatTextView tvISOLabel = ViewLookup.findChildViewById(id, rootView);
            if (tvISOLabel == null) {
                break missingId;
            }

            // frame and separator are non-null here because both checks passed. The root cast
            // fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewProExposureBinding((ConstraintLayout) rootView, frame, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
