/*
 * Handles a tap on a photo row's delete icon. It looks up the holder's current adapter position,
 * tells the RecyclerView that row is gone, and then passes that position to the adapter's delete
 * listener.
 */
package app.feedback2;

import androidx.appcompat.widget.AppCompatImageView;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PhotoDeleteClick extends Lambda implements OneArgFunction {
    public final FeedbackPhotoAdapter.PhotoViewHolder holder;
    public final FeedbackPhotoAdapter adapter;

    public PhotoDeleteClick(FeedbackPhotoAdapter.PhotoViewHolder photoViewHolder, FeedbackPhotoAdapter feedbackPhotoAdapter) {
        super(1);
        this.holder = photoViewHolder;
        this.adapter = feedbackPhotoAdapter;
    }

    @Override
    public Object invoke(Object appCompatImageView) {
        Intrinsics.checkNotNullParameter((AppCompatImageView) appCompatImageView, "it");
        int adapterPosition = this.holder.getAdapterPosition();
        // A value of -1 means the holder is no longer bound to a position, for example while its
        // removal is pending, so a repeated tap does nothing.
        if (adapterPosition != -1) {
            this.adapter.notifyItemRemoved(adapterPosition);
            this.adapter.deleteListener.onPhotoDeleted(adapterPosition);
        }
        return Unit.INSTANCE;
    }
}
