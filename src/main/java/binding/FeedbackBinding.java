/*
 * Carries the already-found views of the feedback screen as final fields. It does no inflating or
 * lookups itself, so whoever builds it must find every view first and pass them in constructor
 * order. getRoot returns the ConstraintLayout given as rootView, the view to install as content.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_feedback that FeedbackActivity binds in its onCreate. */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnSubmit;
    public final AppCompatEditText etContent;
    public final AppCompatImageView ivBarCamera;
    public final AppCompatImageView ivBarClose;
    public final AppCompatImageView ivBtAddPhoto;
    public final AppCompatImageView ivFeedbackTakePhotos;
    public final View line;
    public final LinearLayout llAddPhotos;
    public final LinearLayout llInput;
    /**
     * The five rating stars are separate fields rather than an array, so code that shows or reads
     * a rating addresses rateStar1 to rateStar5 one by one.
     */
    public final AppCompatImageView rateStar1;
    public final AppCompatImageView rateStar2;
    public final AppCompatImageView rateStar3;
    public final AppCompatImageView rateStar4;
    public final AppCompatImageView rateStar5;
    /**
     * Two distinct lists, rcyPhotos and rvReason, each take their own adapter; swapping them in
     * the constructor call would compile yet bind the wrong list.
     */
    public final RecyclerView rcyPhotos;
    public final RecyclerView rvReason;
    public final ScrollView scrollView;
    public final Space space;
    public final AppCompatTextView tvBarDes;
    public final AppCompatTextView tvBarTitle;
    public final AppCompatTextView tvRemind;
    public final AppCompatTextView tvTitle;

    /**
     * Parameters go to fields in the same order. Many share a type (nine image views, four
     * AppCompatTextViews, two lists, two LinearLayouts), so the compiler cannot catch an argument
     * passed in the wrong position.
     */
    public FeedbackBinding(ConstraintLayout rootView, TextView btnSubmit, AppCompatEditText etContent,
            AppCompatImageView ivBarCamera, AppCompatImageView ivBarClose, AppCompatImageView ivBtAddPhoto,
            AppCompatImageView ivFeedbackTakePhotos, View line, LinearLayout llAddPhotos, LinearLayout llInput,
            AppCompatImageView rateStar1, AppCompatImageView rateStar2, AppCompatImageView rateStar3,
            AppCompatImageView rateStar4, AppCompatImageView rateStar5, RecyclerView rcyPhotos,
            RecyclerView rvReason, ScrollView scrollView, Space space, AppCompatTextView tvBarDes,
            AppCompatTextView tvBarTitle, AppCompatTextView tvRemind, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivBarCamera = ivBarCamera;
        this.ivBarClose = ivBarClose;
        this.ivBtAddPhoto = ivBtAddPhoto;
        this.ivFeedbackTakePhotos = ivFeedbackTakePhotos;
        this.line = line;
        this.llAddPhotos = llAddPhotos;
        this.llInput = llInput;
        this.rateStar1 = rateStar1;
        this.rateStar2 = rateStar2;
        this.rateStar3 = rateStar3;
        this.rateStar4 = rateStar4;
        this.rateStar5 = rateStar5;
        this.rcyPhotos = rcyPhotos;
        this.rvReason = rvReason;
        this.scrollView = scrollView;
        this.space = space;
        this.tvBarDes = tvBarDes;
        this.tvBarTitle = tvBarTitle;
        this.tvRemind = tvRemind;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding by returning rootView unchanged.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
