/*
 * Shares androidx's class name, so the call is fully qualified; arguments come id first.
 */
package viewlookup;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
