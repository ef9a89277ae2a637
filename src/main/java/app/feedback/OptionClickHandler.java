/*
 * Click handler for one option row. It toggles that option's checked flag, updates the row's check
 * mark directly, and reports the change to the adapter's callback with the position and the full
 * option list.
 */
package app.feedback;

import android.view.View;

import function.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import model.FeedbackOption;

import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class OptionClickHandler extends Lambda implements OneArgFunction {
    public final FeedbackOptionAdapter.OptionViewHolder holder;
    public final FeedbackOptionAdapter adapter;

    public OptionClickHandler(FeedbackOptionAdapter.OptionViewHolder viewHolder, FeedbackOptionAdapter adapter) {
        super(1);
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, StringDecoder.decode("", ""));
        int position = this.holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the holder has no valid adapter position;
        // such a click is ignored.
        if (position != -1) {
            FeedbackOption option = (FeedbackOption) this.adapter.options.get(position);
            boolean newState = !option.checked;
            FeedbackOption target = (FeedbackOption) this.adapter.options.get(position);
            // The entry is changed in place, so the list passed to the callback already holds the
            // new state; the row's view is updated directly, not through a notify call.
            target.checked = newState;
            this.holder.checkedText.setChecked(newState);
            this.adapter.onItemClick.invoke(position, this.adapter.options);
        }

        return Unit.INSTANCE;
    }
}
