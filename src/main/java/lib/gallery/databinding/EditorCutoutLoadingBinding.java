/*
 * Holds typed references to a layout's root ConstraintLayout, two image views and a text view. The
 * inflate overloads produce the view and hand it to bind, which casts the root first and then
 * looks up each child in order. It returns a holder when all three children are present, and
 * otherwise throws a NullPointerException naming the missing resource.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditorCutoutLoadingBinding implements RootViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView textView;
    public static EditorCutoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static EditorCutoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558510, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    public EditorCutoutLoadingBinding(ConstraintLayout root, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatTextView textView) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
    }
    public static EditorCutoutLoadingBinding bind(View root) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException, not the missing-view message, even when every child is present.
        ConstraintLayout layout = (ConstraintLayout) root;
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362319;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findChildViewById(2131362319, root);
            if ((imageView1 == null)) {
                break;
            }
            id = 2131362346;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362346, root);
            if ((imageView2 == null)) {
                break;
            }
            id = 2131362990;
            AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(2131362990, root);
            if ((textView != null)) {
                // Reuses the root already cast at the top rather than casting again.
                return new EditorCutoutLoadingBinding(layout, imageView1, imageView2, textView);
            }
        } while (false);
        // getResourceName turns the recorded integer id into its qualified resource name for the
        // exception text.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
