/*
 * Binds the one-line notification layout, whose root must be a LinearLayout. inflate builds the
 * view from the layout resource and passes it to bind. bind checks three children in order:
 * readyTv, childTvUpdateToast and arrowTv. The binding keeps only the root. The first missing
 * child stops the checks and is named in the NullPointerException message.
 */
package lib.upgrade.databinding;

import binding.RootBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.upgrade.R;

public final class UpgradeLayoutUpdateNotificationOneLineBinding implements RootBinding {
    @NonNull
    public final LinearLayout rootView;

    public UpgradeLayoutUpdateNotificationOneLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationOneLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_layout_update_notification_one_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationOneLineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup, so the error path always reports the id that
            // actually failed.
            id = R.id.readyTv;
            TextView childTvUpdateTitle = ViewFinder.findChildViewById(id, rootView);
            if (childTvUpdateTitle != null) {
                id = R.id.childTvUpdateToast;
                // This lookup is typed as ImageView; the other two in this method are TextView.
                ImageView childTvUpdateToast = ViewFinder.findChildViewById(id, rootView);
                if (childTvUpdateToast != null) {
                    id = R.id.arrowTv;
                    TextView childTvVersion = ViewFinder.findChildViewById(id, rootView);
                    if (childTvVersion != null) {
                        // All three lookups succeeded; they served only as presence checks, and
                        // the root is cast to LinearLayout.
                        return new UpgradeLayoutUpdateNotificationOneLineBinding((LinearLayout) rootView);
                    }
                }
            }
        }
        // For example, if readyTv and childTvUpdateToast are found but arrowTv is not, id holds
        // arrowTv's id, and arrowTv's full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
    }
}
