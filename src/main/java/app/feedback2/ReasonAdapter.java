/*
 * Lists feedback reasons as checkable rows backed by a FeedbackOption array, inflated from one of
 * two layouts picked by oldLayout. Each bound row shows the option's text resource and checked
 * flag, and gets a ReasonClickAction. That action toggles the flag in the same array and tells the
 * optional OnReasonSelectListener. Because checked state lives in the options and not in the
 * views, recycled rows redraw correctly when rebound.
 */
package app.feedback2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ClickUtils;
import kotlin.jvm.internal.Intrinsics;

import model.FeedbackOption;

import galdator.hd.camera.R;

public final class ReasonAdapter extends RecyclerView.Adapter {
    public final FeedbackOption[] reasons;
    /**
     * May be null; ReasonClickAction checks for null before calling it.
     */
    public final OnReasonSelectListener selectListener;
    public final boolean oldLayout;

    /**
     * Default-argument form: only the 4 bit of defaultsMask is read, so mask 4 with oldLayout true
     * still uses the new layout, and other bits have no effect.
     */
    public ReasonAdapter(FeedbackOption[] feedbackOptionArr, OnReasonSelectListener onReasonSelectListener, boolean oldLayout, int defaultsMask) {
        // bit 4 of the mask means oldLayout was not given and defaults to false
        oldLayout = (defaultsMask & 4) != 0 ? false : oldLayout;
        Intrinsics.checkNotNullParameter(feedbackOptionArr, "data");
        this.reasons = feedbackOptionArr;
        this.selectListener = onReasonSelectListener;
        this.oldLayout = oldLayout;
    }

    public ReasonAdapter(FeedbackOption[] feedbackOptionArr, OnReasonSelectListener onReasonSelectListener, boolean oldLayout) {
        Intrinsics.checkNotNullParameter(feedbackOptionArr, "data");
        this.reasons = feedbackOptionArr;
        this.selectListener = onReasonSelectListener;
        this.oldLayout = oldLayout;
    }

    /**
     * Uses the new layout.
     */
    public ReasonAdapter(FeedbackOption[] feedbackOptionArr, OnReasonSelectListener onReasonSelectListener) {
        this(feedbackOptionArr, onReasonSelectListener, false);
    }

    @Override
    public int getItemCount() {
        return this.reasons.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(reasonViewHolder, "holder");
        FeedbackOption feedbackOption = this.reasons[position];
        reasonViewHolder.checkedText.setText(feedbackOption.textRes);
        // Set on every bind because a recycled view may still show another option's state.
        reasonViewHolder.checkedText.setChecked(feedbackOption.checked);
        ClickUtils.bindClick$default(reasonViewHolder.itemView, 0L, new ReasonClickAction(reasonViewHolder, this), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching it, so the item keeps its layout params
        // and RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.oldLayout ? R.layout.feedback_item_rcv_reason_type_old : R.layout.feedback_item_rcv_reason_type, viewGroup, false);
        Intrinsics.checkNotNull(inflate, "from(parent.context).inf\u2026ason_type, parent, false)");
        return new ReasonViewHolder(inflate);
    }

    public interface OnReasonSelectListener {
        void onReasonSelected(int position);
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckedTextView checkedText;

        public ReasonViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_type);
            Intrinsics.checkNotNull(findViewById, "view.findViewById(R.id.tv_type)");
            this.checkedText = (AppCompatCheckedTextView) findViewById;
        }
    }
}
