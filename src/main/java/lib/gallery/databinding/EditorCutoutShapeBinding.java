/*
 * Gives typed access to a ConstraintLayout panel made of an included bottom bar, a RecyclerView
 * list and a title text view. bind looks these up in order and wraps the include in its own
 * bottom-panel binding. It builds the holder only if all three are present; otherwise it throws an
 * exception naming the first missing id.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorCutoutShapeBinding implements RootViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding created from the included view, so the bottom bar's children are accessed
     * through it.
     */
    public final EditorPanelBottomBinding panelBottom;
    public final RecyclerView shapeList;
    public final AppCompatTextView titleText;
    public static EditorCutoutShapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static EditorCutoutShapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558512, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    public EditorCutoutShapeBinding(ConstraintLayout root, EditorPanelBottomBinding panelBottom, RecyclerView shapeList, AppCompatTextView titleText) {
        this.root = root;
        this.panelBottom = panelBottom;
        this.shapeList = shapeList;
        this.titleText = titleText;
    }
    public static EditorCutoutShapeBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362117;
            View include = ViewFinder.findChildViewById(2131362117, root);
            if ((include == null)) {
                break;
            }
            // The bottom panel is bound as soon as its include is found, so this runs even if a
            // later lookup fails.
            EditorPanelBottomBinding panelBottom = EditorPanelBottomBinding.bind(include);
            id = 2131362608;
            RecyclerView shapeList = (RecyclerView) ViewFinder.findChildViewById(2131362608, root);
            if ((shapeList == null)) {
                break;
            }
            id = 2131362713;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(2131362713, root);
            if ((titleText != null)) {
                // The root is cast only here, so a root of the wrong type is detected only after
                // all three children have been found.
                return new EditorCutoutShapeBinding((ConstraintLayout) root, panelBottom, shapeList, titleText);
            }
        } while (false);
        // id names whichever lookup broke the pass; for example, a missing title leaves it at the
        // third id.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
