/*
 * Six static lookups under four names and both argument orders; each passes the root first to
 * ViewBindings.findChildViewById and returns its result, cast to the caller's type.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Looks a view up among the children of a binding's root (ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The root-first overloads differ only in parameter order, so the compiler picks by whether
     * the int or the View comes first.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
