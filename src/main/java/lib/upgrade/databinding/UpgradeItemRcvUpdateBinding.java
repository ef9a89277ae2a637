/*
 * Binds the update-list item layout, whose root must be a LinearLayout and must contain a
 * childTvItemRcvUpdate text view. The inflate overloads build the view from the layout resource
 * and pass it to bind. bind checks that the one child is present and keeps only the root.
 */
package lib.upgrade.databinding;

import binding.RootBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lib.upgrade.R;

public final class UpgradeItemRcvUpdateBinding implements RootBinding {
    @NonNull
    public final LinearLayout rootView;

    public UpgradeItemRcvUpdateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeItemRcvUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeItemRcvUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_item_rcv_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeItemRcvUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Holds the id being checked, so the error path below can report it by name.
            id = R.id.childTvItemRcvUpdate;
            AppCompatTextView childTvItemRcvUpdate = ViewFinder.findChildViewById(id, rootView);
            if (childTvItemRcvUpdate != null) {
                // The child is only checked for presence; the binding holds just the root, cast to
                // LinearLayout.
                return new UpgradeItemRcvUpdateBinding((LinearLayout) rootView);
            }
        }
        // Reached only when the childTvItemRcvUpdate lookup returns null; the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
    }
}
