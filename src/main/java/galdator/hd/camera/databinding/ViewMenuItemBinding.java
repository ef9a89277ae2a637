/*
 * Binds view_menu_item. bind checks for a menuIcon image, a menuSeparator view, a menuSelected
 * image and a menuTitle text view, then keeps the ConstraintLayout root and the separator view.
 * The other three children are verified but dropped. inflate produces the tree and passes it to
 * bind, and getRoot returns root.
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

public final class ViewMenuItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Holds the child with id menuSeparator. It is typed as a plain View, so no particular widget
     * class is required.
     */
    @NonNull
    public final View separator;

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewMenuItemBinding(@NonNull ConstraintLayout root, @NonNull View separator) {
        this.root = root;
        this.separator = separator;
    }

    @NonNull
    public static ViewMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break reports the first absent child in the
        // order menuIcon, menuSeparator, menuSelected, menuTitle. A missing menuTitle, for
        // instance, is named even though the separator was found.
        missingId: {
            id = R.id.menuIcon;
            AppCompatImageView menuIcon = ViewLookup.findChildViewById(id, rootView);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menuSeparator;
            View menuSeparator = ViewLookup.findChildViewById(id, rootView);
            if (menuSeparator == null) {
                break missingId;
            }

            id = R.id.menuSelected;
            AppCompatImageView menuSelected = ViewLookup.findChildViewById(id, rootView);
            if (menuSelected == null) {
                break missingId;
            }

            id = R.id.menuTitle;
            AppCompatTextView menuTitle = ViewLookup.findChildViewById(id, rootView);
            if (menuTitle == null) {
                break missingId;
            }

            // menuSeparator is known to be non-null here because its check came earlier in the
            // block.
            return new ViewMenuItemBinding((ConstraintLayout) rootView, menuSeparator);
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
