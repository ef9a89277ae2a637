/*
 * Binds the head-up notification layout, whose root must be a LinearLayout. It runs the same
 * checks as the expanded notification binding: readyTv first, then installTv. Only the root is
 * kept. A missing child makes bind throw a NullPointerException whose message ends with that
 * child's full resource name.
 */
package lib.upgrade.databinding;

import binding.RootBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.upgrade.R;

public final class UpgradeLayoutUpdateNotificationHeadUpBinding implements RootBinding {
    @NonNull
    public final LinearLayout rootView;

    public UpgradeLayoutUpdateNotificationHeadUpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationHeadUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationHeadUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_layout_update_notification_head_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeLayoutUpdateNotificationHeadUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks are ordered, so when both children are missing, only readyTv is reported.
            id = R.id.readyTv;
            TextView childTvUpdateContent = ViewFinder.findChildViewById(id, rootView);
            if (childTvUpdateContent != null) {
                id = R.id.installTv;
                TextView childTvVersion = ViewFinder.findChildViewById(id, rootView);
                if (childTvVersion != null) {
                    // The lookups only confirm that the children are present; the binding holds
                    // just the root, cast to LinearLayout.
                    return new UpgradeLayoutUpdateNotificationHeadUpBinding((LinearLayout) rootView);
                }
            }
        }
        // id names whichever lookup came back null first, and its full resource name is appended
        // to the message from StringResolver.resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
    }
}
