/*
 * Holds typed references for a ConstraintLayout panel with an inner layout, an image view, an
 * included bottom panel, a RecyclerView list, three gradient seek bars and supporting views. bind
 * checks fourteen required ids in a fixed order, casting each result to its expected class, and
 * wraps the include in a nested bottom-panel binding as soon as it is found. When all ids resolve,
 * the root is cast and eleven views are passed to the constructor; otherwise it throws an
 * exception naming the first missing id.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lib.editor.widget.GradientSeekBar;

public final class EditorHslPanelBinding implements RootViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout innerLayout;
    public final AppCompatImageView imageView;
    /**
     * A nested binding for the included bottom panel rather than the raw included view.
     */
    public final EditorPanelBottomBinding panelBottom;
    public final RecyclerView colorList;
    /**
     * The three gradient seek bars are filled in lookup order, from seekBar, seekBar2 and
     * seekBarBg.
     */
    public final GradientSeekBar seekBar1;
    public final GradientSeekBar seekBar2;
    public final GradientSeekBar seekBar3;
    public final View view;
    public final RelativeLayout relativeLayout;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public static EditorHslPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorHslPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(2131558515, parent, false);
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
     * Assigns each argument unchecked, so a holder built directly can contain nulls that bind
     * would have rejected.
     */
    public EditorHslPanelBinding(ConstraintLayout root, ConstraintLayout innerLayout, AppCompatImageView imageView, EditorPanelBottomBinding panelBottom, RecyclerView colorList, GradientSeekBar seekBar1, GradientSeekBar seekBar2, GradientSeekBar seekBar3, View view, RelativeLayout relativeLayout, AppCompatImageView imageView1, AppCompatImageView imageView2) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.panelBottom = panelBottom;
        this.colorList = colorList;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.view = view;
        this.relativeLayout = relativeLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }
    public static EditorHslPanelBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131361945;
            ConstraintLayout innerLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131361945, root);
            if ((innerLayout == null)) {
                break;
            }
            id = 2131362116;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(2131362116, root);
            if ((imageView == null)) {
                break;
            }
            id = 2131362117;
            View include = ViewFinder.findChildViewById(2131362117, root);
            if ((include == null)) {
                break;
            }
            // Binding the include here means its own lookups run before any of the later ids in
            // this method are checked.
            EditorPanelBottomBinding panelBottom = EditorPanelBottomBinding.bind(include);
            id = 2131362251;
            RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(2131362251, root);
            if ((list == null)) {
                break;
            }
            id = 2131362252;
            GradientSeekBar seekBar = (GradientSeekBar) ViewFinder.findChildViewById(2131362252, root);
            if ((seekBar == null)) {
                break;
            }
            id = 2131362253;
            GradientSeekBar seekBar2 = (GradientSeekBar) ViewFinder.findChildViewById(2131362253, root);
            if ((seekBar2 == null)) {
                break;
            }
            id = 2131362254;
            GradientSeekBar seekBarBg = (GradientSeekBar) ViewFinder.findChildViewById(2131362254, root);
            if ((seekBarBg == null)) {
                break;
            }
            // These three lookups are cast to LinearLayout; a view of any other type at those ids
            // throws ClassCastException rather than the missing-view exception.
            id = 2131362397;
            LinearLayout textView1 = (LinearLayout) ViewFinder.findChildViewById(2131362397, root);
            if ((textView1 == null)) {
                break;
            }
            id = 2131362401;
            LinearLayout textView2 = (LinearLayout) ViewFinder.findChildViewById(2131362401, root);
            if ((textView2 == null)) {
                break;
            }
            id = 2131362405;
            LinearLayout textView3 = (LinearLayout) ViewFinder.findChildViewById(2131362405, root);
            if ((textView3 == null)) {
                break;
            }
            id = 2131362426;
            View view = ViewFinder.findChildViewById(2131362426, root);
            if ((view == null)) {
                break;
            }
            id = 2131362782;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362782, root);
            if ((relativeLayout == null)) {
                break;
            }
            id = 2131362783;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findChildViewById(2131362783, root);
            if ((imageView1 == null)) {
                break;
            }
            id = 2131362784;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362784, root);
            if ((imageView2 != null)) {
                // The argument order matches the constructor: list fills colorList, seekBar,
                // seekBar2 and seekBarBg fill seekBar1 to seekBar3, and relativeLayout and the
                // last two image views come last.
                return new EditorHslPanelBinding((ConstraintLayout) root, innerLayout, imageView, panelBottom, list, seekBar, seekBar2, seekBarBg, view, relativeLayout, imageView1, imageView2);
            }
        } while (false);
        // id is left at the failing lookup's value; if only the final image view is missing, it is
        // the fourteenth id checked.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
