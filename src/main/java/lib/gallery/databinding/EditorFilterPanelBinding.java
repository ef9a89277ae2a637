/*
 * Binds a ConstraintLayout filter panel holding an included bottom panel, a plain view and a
 * RecyclerView list. bind finds the three children in order, turns the include into a nested
 * bottom-panel binding and builds the holder. The first missing id ends the pass with an exception
 * that names it.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorFilterPanelBinding implements RootViewBinding {
    public final ConstraintLayout root;
    public final EditorPanelBottomBinding panelBottom;
    public final View view;
    public final RecyclerView filterList;
    public static EditorFilterPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorFilterPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null here unless attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(2131558514, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    /**
     * Takes the views as given; non-null fields are guaranteed only when the holder comes from
     * bind.
     */
    public EditorFilterPanelBinding(ConstraintLayout root, EditorPanelBottomBinding panelBottom, View view, RecyclerView filterList) {
        this.root = root;
        this.panelBottom = panelBottom;
        this.view = view;
        this.filterList = filterList;
    }
    public static EditorFilterPanelBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362117;
            View include = ViewFinder.findChildViewById(2131362117, root);
            if ((include == null)) {
                break;
            }
            // The nested binding is created immediately, so it exists even if the view or list
            // lookup then fails.
            EditorPanelBottomBinding panelBottom = EditorPanelBottomBinding.bind(include);
            id = 2131362426;
            View view = ViewFinder.findChildViewById(2131362426, root);
            if ((view == null)) {
                break;
            }
            id = 2131362646;
            RecyclerView filterList = (RecyclerView) ViewFinder.findChildViewById(2131362646, root);
            if ((filterList != null)) {
                // The root is cast here, after all lookups, so a root of another type surfaces
                // only once every child is present.
                return new EditorFilterPanelBinding((ConstraintLayout) root, panelBottom, view, filterList);
            }
        } while (false);
        // For example, if only the list is missing, id holds the third id, and its resource name
        // goes into the message.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
