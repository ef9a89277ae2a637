/*
 * Binds an item layout whose root is a ConstraintLayout holding two image views and a typeface
 * text view. bind finds both images, then casts the root, then looks up the title. It builds a
 * holder that stores the root twice, once as root and once as itemLayout. A missing child ends the
 * pass with an exception that names its id.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

public final class EditorItemAdjustBinding implements RootViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    /**
     * Always the same object as root when built by bind, so changes made through either field
     * affect one view.
     */
    public final ConstraintLayout itemLayout;
    public final TypeFaceTextView titleText;
    public static EditorItemAdjustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorItemAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(2131558517, parent, false);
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
     * Takes root and itemLayout as separate parameters, but nothing here enforces that they are
     * the same view.
     */
    public EditorItemAdjustBinding(ConstraintLayout root, AppCompatImageView imageView1, AppCompatImageView imageView2, ConstraintLayout itemLayout, TypeFaceTextView titleText) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
    }
    public static EditorItemAdjustBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362307;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findChildViewById(2131362307, root);
            if ((imageView1 == null)) {
                break;
            }
            id = 2131362330;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362330, root);
            if ((imageView2 == null)) {
                break;
            }
            // The cast happens after both image lookups succeed but before the title lookup, so a
            // root of the wrong type throws ClassCastException even if the title is also missing.
            ConstraintLayout itemLayout = (ConstraintLayout) root;
            id = 2131362881;
            TypeFaceTextView titleText = (TypeFaceTextView) ViewFinder.findChildViewById(2131362881, root);
            if ((titleText != null)) {
                // itemLayout is passed for both the root and itemLayout parameters.
                return new EditorItemAdjustBinding(itemLayout, imageView1, imageView2, itemLayout, titleText);
            }
        } while (false);
        // For example, if the second image view is absent, id holds the value set just before that
        // lookup, and the exception text names that resource.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
