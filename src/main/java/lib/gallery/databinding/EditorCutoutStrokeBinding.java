/*
 * Binds a ConstraintLayout panel containing a color view, an included bottom panel, frame layouts,
 * a group, image views, a list, a seek bar and plain views. bind runs sixteen required lookups in
 * a fixed order, casting each result to its expected widget class. The included view is wrapped in
 * a bottom-panel binding as soon as it is found. Only after the last lookup succeeds is the root
 * cast and the twelve-view holder built; the first null lookup instead produces an exception
 * naming that id.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import lib.editor.text.view.ColorView;

public final class EditorCutoutStrokeBinding implements RootViewBinding {
    public final ConstraintLayout root;
    /**
     * Bound by its exact custom class, so a view of a different class at that id fails the cast in
     * bind.
     */
    public final ColorView colorView;
    public final EditorPanelBottomBinding panelBottom;
    public final FrameLayout frameLayout1;
    /**
     * A ConstraintLayout Group, a helper that refers to other views by id instead of containing
     * them as children.
     */
    public final Group group;
    public final AppCompatImageView imageView;
    public final View view1;
    public final RecyclerView strokeList;
    public final AppCompatSeekBar seekBar;
    public final FrameLayout frameLayout2;
    public final AppCompatTextView textView;
    public final View view2;
    public final View view3;
    public static EditorCutoutStrokeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorCutoutStrokeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(2131558513, parent, false);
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
     * Assigns every argument as given without checks; callers other than bind must supply non-null
     * views themselves.
     */
    public EditorCutoutStrokeBinding(ConstraintLayout root, ColorView colorView, EditorPanelBottomBinding panelBottom, FrameLayout frameLayout1, Group group, AppCompatImageView imageView, View view1, RecyclerView strokeList, AppCompatSeekBar seekBar, FrameLayout frameLayout2, AppCompatTextView textView, View view2, View view3) {
        this.root = root;
        this.colorView = colorView;
        this.panelBottom = panelBottom;
        this.frameLayout1 = frameLayout1;
        this.group = group;
        this.imageView = imageView;
        this.view1 = view1;
        this.strokeList = strokeList;
        this.seekBar = seekBar;
        this.frameLayout2 = frameLayout2;
        this.textView = textView;
        this.view2 = view2;
        this.view3 = view3;
    }
    public static EditorCutoutStrokeBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362041;
            // Each cast happens at lookup time, so a view of the wrong class throws
            // ClassCastException before later ids are even checked.
            ColorView colorView = (ColorView) ViewFinder.findChildViewById(2131362041, root);
            if ((colorView == null)) {
                break;
            }
            id = 2131362117;
            View include = ViewFinder.findChildViewById(2131362117, root);
            if ((include == null)) {
                break;
            }
            // Runs the nested bind immediately, so that work is done even if a later lookup here
            // fails.
            EditorPanelBottomBinding panelBottom = EditorPanelBottomBinding.bind(include);
            id = 2131362178;
            FrameLayout frameLayout1 = (FrameLayout) ViewFinder.findChildViewById(2131362178, root);
            if ((frameLayout1 == null)) {
                break;
            }
            id = 2131362229;
            Group group = (Group) ViewFinder.findChildViewById(2131362229, root);
            if ((group == null)) {
                break;
            }
            // The image, plain-view and layout lookups from here on are all required; any null
            // among them ends bind with that id.
            id = 2131362259;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(2131362259, root);
            if ((imageView == null)) {
                break;
            }
            id = 2131362264;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362264, root);
            if ((imageView2 == null)) {
                break;
            }
            id = 2131362358;
            AppCompatImageView imageView3 = (AppCompatImageView) ViewFinder.findChildViewById(2131362358, root);
            if ((imageView3 == null)) {
                break;
            }
            id = 2131362359;
            View view1 = ViewFinder.findChildViewById(2131362359, root);
            if ((view1 == null)) {
                break;
            }
            id = 2131362395;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131362395, root);
            if ((linearLayout == null)) {
                break;
            }
            id = 2131362608;
            RecyclerView np = (RecyclerView) ViewFinder.findChildViewById(2131362608, root);
            if ((np == null)) {
                break;
            }
            id = 2131362656;
            AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362656, root);
            if ((seekBar == null)) {
                break;
            }
            id = 2131362789;
            FrameLayout sur = (FrameLayout) ViewFinder.findChildViewById(2131362789, root);
            if ((sur == null)) {
                break;
            }
            id = 2131362978;
            AppCompatTextView valueLabel = (AppCompatTextView) ViewFinder.findChildViewById(2131362978, root);
            if ((valueLabel == null)) {
                break;
            }
            id = 2131362979;
            AppCompatTextView textView22 = (AppCompatTextView) ViewFinder.findChildViewById(2131362979, root);
            if ((textView22 == null)) {
                break;
            }
            id = 2131363027;
            View view2 = ViewFinder.findChildViewById(2131363027, root);
            if ((view2 == null)) {
                break;
            }
            id = 2131363033;
            View view3 = ViewFinder.findChildViewById(2131363033, root);
            if ((view3 != null)) {
                // Following the constructor's parameter order, strokeList receives np,
                // frameLayout2 receives sur, textView receives textView22, and view2 and view3
                // receive the last two plain views.
                return new EditorCutoutStrokeBinding((ConstraintLayout) root, colorView, panelBottom, frameLayout1, group, imageView, view1, np, seekBar, sur, textView22, view2, view3);
            }
        } while (false);
        // Example: if everything through the seek bar is found but the next frame layout is
        // missing, id holds the value set before that lookup, and the message names that resource.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
