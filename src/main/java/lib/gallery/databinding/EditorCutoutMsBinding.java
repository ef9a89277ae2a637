/*
 * Binds a LinearLayout root that contains an included bottom panel, image views, two seek bars and
 * several text views, and exposes ten of the found views plus the root as final fields. bind walks
 * sixteen required ids in a fixed order. Any lookup that returns null ends the pass, and the last
 * assigned id is reported in the thrown exception. The bottom panel is bound through its own
 * binding class as soon as its include view is found, before the later lookups. Only when the
 * final lookup succeeds is the root cast to LinearLayout and the holder built.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditorCutoutMsBinding implements RootViewBinding {
    public final LinearLayout root;
    /**
     * Holds a nested binding built from the included view, not the raw view, so the bottom panel's
     * children are reached through it.
     */
    public final EditorPanelBottomBinding panelBottom;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView labelView;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatSeekBar seekBar1;
    public final AppCompatSeekBar seekBar2;
    public final AppCompatTextView valueView1;
    public final AppCompatTextView valueView2;
    public static EditorCutoutMsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static EditorCutoutMsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558511, parent, false);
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
     * Stores the views exactly as given with no null checks, so only bind guarantees that every
     * field is non-null.
     */
    public EditorCutoutMsBinding(LinearLayout root, EditorPanelBottomBinding panelBottom, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatTextView labelView, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatSeekBar seekBar1, AppCompatSeekBar seekBar2, AppCompatTextView valueView1, AppCompatTextView valueView2) {
        this.root = root;
        this.panelBottom = panelBottom;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.labelView = labelView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
    }
    public static EditorCutoutMsBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            // The two Barrier lookups are required like every other view; if either is absent, the
            // whole bind fails.
            id = 2131361929;
            Barrier high2 = (Barrier) ViewFinder.findChildViewById(2131361929, root);
            if ((high2 == null)) {
                break;
            }
            id = 2131361930;
            Barrier high3 = (Barrier) ViewFinder.findChildViewById(2131361930, root);
            if ((high3 == null)) {
                break;
            }
            id = 2131362117;
            View include = ViewFinder.findChildViewById(2131362117, root);
            if ((include == null)) {
                break;
            }
            // The nested bind runs right away, so its work is done even if a later lookup here
            // fails and the result is discarded.
            EditorPanelBottomBinding panelBottom = EditorPanelBottomBinding.bind(include);
            id = 2131362317;
            AppCompatImageView iv_add1 = (AppCompatImageView) ViewFinder.findChildViewById(2131362317, root);
            if ((iv_add1 == null)) {
                break;
            }
            id = 2131362335;
            AppCompatImageView iv_add2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362335, root);
            if ((iv_add2 == null)) {
                break;
            }
            id = 2131362421;
            // Each lookup casts to a fixed widget type, so a view of another class at that id
            // throws ClassCastException instead of the missing-view exception.
            ConstraintLayout label1 = (ConstraintLayout) ViewFinder.findChildViewById(2131362421, root);
            if ((label1 == null)) {
                break;
            }
            id = 2131362422;
            AppCompatTextView num_label1 = (AppCompatTextView) ViewFinder.findChildViewById(2131362422, root);
            if ((num_label1 == null)) {
                break;
            }
            id = 2131362423;
            AppCompatImageView num_label2 = (AppCompatImageView) ViewFinder.findChildViewById(2131362423, root);
            if ((num_label2 == null)) {
                break;
            }
            id = 2131362424;
            AppCompatImageView num_label3 = (AppCompatImageView) ViewFinder.findChildViewById(2131362424, root);
            if ((num_label3 == null)) {
                break;
            }
            id = 2131362653;
            AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362653, root);
            if ((seekBar == null)) {
                break;
            }
            id = 2131362656;
            AppCompatSeekBar seekBar2 = (AppCompatSeekBar) ViewFinder.findChildViewById(2131362656, root);
            if ((seekBar2 == null)) {
                break;
            }
            id = 2131362929;
            AppCompatTextView textView1 = (AppCompatTextView) ViewFinder.findChildViewById(2131362929, root);
            if ((textView1 == null)) {
                break;
            }
            id = 2131362930;
            AppCompatTextView textView2 = (AppCompatTextView) ViewFinder.findChildViewById(2131362930, root);
            if ((textView2 == null)) {
                break;
            }
            id = 2131362941;
            AppCompatTextView textView22 = (AppCompatTextView) ViewFinder.findChildViewById(2131362941, root);
            if ((textView22 == null)) {
                break;
            }
            id = 2131362978;
            AppCompatTextView value_label1 = (AppCompatTextView) ViewFinder.findChildViewById(2131362978, root);
            if ((value_label1 == null)) {
                break;
            }
            id = 2131362979;
            AppCompatTextView value_label2 = (AppCompatTextView) ViewFinder.findChildViewById(2131362979, root);
            if ((value_label2 != null)) {
                // Arguments follow the constructor's parameter order: labelView receives
                // num_label1, imageView3 and imageView4 receive num_label2 and num_label3,
                // valueView1 receives textView2, and valueView2 receives value_label2.
                return new EditorCutoutMsBinding((LinearLayout) root, panelBottom, iv_add1, iv_add2, num_label1, num_label2, num_label3, seekBar, seekBar2, textView2, value_label2);
            }
        } while (false);
        // Example: if every view up to the second seek bar is found but the next text view is
        // missing, id holds the value set just before that lookup, and its name goes into the
        // message.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
