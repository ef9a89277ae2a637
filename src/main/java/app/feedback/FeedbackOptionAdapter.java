/*
 * Supplies a fixed list of seven feedback options to a RecyclerView, each shown as a checkable
 * text row. A tap on a row goes through OptionClickHandler, which flips that option's checked flag
 * in the list and then calls the stored callback with the position and the whole list. The list is
 * the shared selection state: the adapter never adds or removes entries, and only their checked
 * flags change.
 */
package app.feedback;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ClickUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import function.TwoArgFunction;

import java.util.ArrayList;
import java.util.List;

import model.FeedbackOption;

import strings.StringDecoder;

import kotlin.collections.CollectionsKt;

import galdator.hd.camera.R;

public final class FeedbackOptionAdapter extends RecyclerView.Adapter {
    /**
     * Order matters: OptionsChangeCallback treats the last entry as the one that opens the
     * free-text field.
     */
    public final ArrayList<FeedbackOption> options;
    public final TwoArgFunction<Integer, List<FeedbackOption>, Unit> onItemClick;

    public FeedbackOptionAdapter(TwoArgFunction<? super Integer, ? super List<FeedbackOption>, Unit> onSelectionChanged) {
        StringDecoder.decode("", "");
        this.onItemClick = (TwoArgFunction<Integer, List<FeedbackOption>, Unit>) onSelectionChanged;

        // Every entry starts with checked set to false.
        this.options = CollectionsKt.arrayListOf(new FeedbackOption[]{
                new FeedbackOption(R.string.hd_camera_photo_editor_gpt, false, 2),
                new FeedbackOption(R.string.hd_camera_video_editor_gpt, false, 2),
                new FeedbackOption(R.string.hd_camera_time_lapse_gpt, false, 2),
                new FeedbackOption(R.string.enhance_beautify, false, 2),
                new FeedbackOption(R.string.qr_code, false, 2),
                new FeedbackOption(R.string.hd_camera_pro_video_gpt, false, 2),
                new FeedbackOption(R.string.something_else, false, 2)
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode("", ""));
        View itemView = u0_2.b(parent, R.layout.item_feedback_collect, parent, false);
        Intrinsics.checkNotNull(itemView, StringDecoder.decode("", ""));
        OptionViewHolder holder = new OptionViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode("", ""));
        Object item = this.options.get(position);
        Intrinsics.checkNotNull(item, StringDecoder.decode("", ""));
        FeedbackOption option = (FeedbackOption) item;
        // Both the text and the checked state are set on every bind, because a recycled holder
        // still shows the previous row's values.
        holder.checkedText.setText(option.textRes);
        holder.checkedText.setChecked(option.checked);
        // The handler is tied to the holder rather than to this position, so it reads the holder's
        // current adapter position at click time.
        ClickUtils.setClickListener(holder.itemView, 0L, new OptionClickHandler(holder, this), 1);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    /**
     * Looks up the checkable text view once per holder; a row layout without tv_type fails the
     * null check.
     */
    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckedTextView checkedText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            StringDecoder.decode("", "");
            View view = itemView.findViewById(R.id.tv_type);
            Intrinsics.checkNotNull(view, StringDecoder.decode("", ""));
            this.checkedText = (AppCompatCheckedTextView) view;
        }
    }
}
