/*
 * Binds the older feedback layout. inflate builds the layout without a parent, looks up ten child
 * views by id and passes them, with the root, to the constructor, which only stores them. A
 * missing id stops binding with an exception naming the resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdator.hd.camera.R;

/** Views of activity_feedback_old that OldFeedbackActivity uses. */
public final class OldFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnSubmit;
    public final AppCompatEditText etContent;
    public final AppCompatImageView ivBarClose;
    public final AppCompatImageView ivBtAddPhoto;
    public final AppCompatImageView ivFeedbackTakePhotos;
    public final LinearLayout llAddPhotos;
    public final RecyclerView rcyPhotos;
    public final RecyclerView rvReason;
    public final ScrollView scrollView;
    public final AppCompatTextView tvRemind;

    public OldFeedbackBinding(ConstraintLayout rootView, TextView btnSubmit, AppCompatEditText etContent,
            AppCompatImageView ivBarClose, AppCompatImageView ivBtAddPhoto, AppCompatImageView ivFeedbackTakePhotos,
            LinearLayout llAddPhotos, RecyclerView rcyPhotos, RecyclerView rvReason, ScrollView scrollView,
            AppCompatTextView tvRemind) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivBarClose = ivBarClose;
        this.ivBtAddPhoto = ivBtAddPhoto;
        this.ivFeedbackTakePhotos = ivFeedbackTakePhotos;
        this.llAddPhotos = llAddPhotos;
        this.rcyPhotos = rcyPhotos;
        this.rvReason = rvReason;
        this.scrollView = scrollView;
        this.tvRemind = tvRemind;
    }

    public static OldFeedbackBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must set getRoot as
        // content itself. The root is cast to ConstraintLayout below, so the layout's top view
        // must be one.
        View view = inflater.inflate(R.layout.activity_feedback_old, null, false);
        // The order of this array is the contract with the constructor call: views[0] becomes
        // btnSubmit and views[9] becomes tvRemind, so inserting or reordering an id means shifting
        // every index below.
        int[] ids = {R.id.btn_submit, R.id.et_feedback_content, R.id.iv_bar_close, R.id.iv_bt_add_photo,
                R.id.iv_feedback_take_photos, R.id.ll_add_photos, R.id.rcy_photos, R.id.rv_reason,
                R.id.scrollView, R.id.tv_remind};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its resource name, so the message names
                // the id rather than a number.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast assumes the view found for that id has the matching widget class; any other
        // class fails here with ClassCastException.
        return new OldFeedbackBinding((ConstraintLayout) view, (TextView) views[0], (AppCompatEditText) views[1],
                (AppCompatImageView) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4],
                (LinearLayout) views[5], (RecyclerView) views[6], (RecyclerView) views[7], (ScrollView) views[8],
                (AppCompatTextView) views[9]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
