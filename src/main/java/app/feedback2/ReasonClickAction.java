/*
 * Handles a tap on a reason row. It flips the checked flag of the option at the holder's current
 * position, mirrors the flag onto the row's checked text, and then reports the position to the
 * select listener if one is set.
 */
package app.feedback2;

import android.view.View;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import model.FeedbackOption;

public final class ReasonClickAction extends Lambda implements OneArgFunction {
    public final ReasonAdapter.ReasonViewHolder holder;
    public final ReasonAdapter adapter;

    public ReasonClickAction(ReasonAdapter.ReasonViewHolder reasonViewHolder, ReasonAdapter reasonAdapter) {
        super(1);
        this.holder = reasonViewHolder;
        this.adapter = reasonAdapter;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        int adapterPosition = holder.getAdapterPosition();
        // A value of -1 means the holder has no current position, so the tap is ignored.
        if (adapterPosition != -1) {
            FeedbackOption[] reasons = adapter.reasons;
            // The flag is changed in the adapter's array itself, so later binds and the array's
            // owner see the new value.
            reasons[adapterPosition].checked = !reasons[adapterPosition].checked;
            holder.checkedText.setChecked(reasons[adapterPosition].checked);
            ReasonAdapter.OnReasonSelectListener onReasonSelectListener = adapter.selectListener;
            if (onReasonSelectListener != null) {
                onReasonSelectListener.onReasonSelected(adapterPosition);
            }
        }
        return Unit.INSTANCE;
    }
}
