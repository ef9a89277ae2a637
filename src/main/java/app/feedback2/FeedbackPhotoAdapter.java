/*
 * Shows a list of attached photo URIs as rows holding a file name and a delete button, one row per
 * entry of the shared photos list. Rows are inflated from one of two layouts, chosen once by
 * oldLayout. Binding works out a readable name for the URI and hooks the delete button to a
 * PhotoDeleteClick built from the holder and this adapter. The adapter never changes the list
 * itself: a delete only reports the position to the OnPhotoDeleteListener, so whoever owns the
 * list must remove the entry to keep getItemCount in step.
 */
package app.feedback2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.device.ClickUtils;
import app.device.SdkVersion;
import kotlin.jvm.internal.Intrinsics;

import text.TextUtils2;

import storage.StreamUtils;

import log.Logger;

import galdator.hd.camera.R;

public final class FeedbackPhotoAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up in
     * getItemCount and in later binds.
     */
    public final ArrayList<Uri> photos;
    public final LayoutInflater inflater;
    public final boolean oldLayout;
    /**
     * Gets the position of a row whose delete button was tapped; PhotoDeleteClick reads this field
     * directly.
     */
    public final OnPhotoDeleteListener deleteListener;

    public FeedbackPhotoAdapter(Context context, ArrayList<Uri> photos, OnPhotoDeleteListener onPhotoDeleteListener, boolean oldLayout) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(onPhotoDeleteListener, "feedbackPhotoDeleteListener");
        this.context = context;
        this.photos = photos;
        this.deleteListener = onPhotoDeleteListener;
        this.oldLayout = oldLayout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing null as the root inflates the item without any layout params taken from the
        // RecyclerView.
        View inflate = this.inflater.inflate(this.oldLayout ? R.layout.item_feedback_photo_old : R.layout.item_feedback_photo, null);
        Intrinsics.checkNotNull(inflate, "inflater.inflate(if (old\u2026tem_feedback_photo, null)");
        return new PhotoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        TextView textView = photoViewHolder.nameView;
        Context ctx = this.context;
        Uri uri = this.photos.get(position);
        String fileName = null;
        if (ctx != null) {
            try {
                // On scoped storage the URI is treated as a content URI and its display name is
                // looked up; otherwise the name is cut out of the URI text.
                if (SdkVersion.isScopedStorage()) {
                    // Read the display name from the content provider
                    ContentResolver contentResolver = ctx.getContentResolver();
                    Cursor cursor = null;
                    String displayName;
                    try {
                        cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                        // An empty result or a null column leaves the name null, which TextView
                        // shows as empty text.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            displayName = cursor.getString(0);
                        } else {
                            displayName = null;
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                        displayName = null;
                    } finally {
                        // The finally block closes the cursor whether the read succeeded or threw.
                        StreamUtils.closeQuietly(cursor);
                    }
                    fileName = displayName;
                } else {
                    // Take the last path segment of the uri string
                    String trimmed = TextUtils2.trim(uri.toString()).toString();
                    fileName = trimmed.substring(TextUtils2.lastIndexOf$default(trimmed, "/", 0, false, 6) + 1);
                }
            } catch (Exception e) {
                // Any other failure is logged and leaves the name null instead of breaking the
                // bind.
                Logger.error("FeedbackPhotoAdapter", "Exception when getFileRealNameFromUri()!", e, true);
            }
        }
        textView.setText(fileName);
        // The handler captures the holder rather than this position, so it reads the row's current
        // position at tap time.
        ClickUtils.bindClick$default(photoViewHolder.deleteButton, 0L, new PhotoDeleteClick(photoViewHolder, this), 1);
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * Called right after notifyItemRemoved for the tapped row; this adapter does not remove
     * anything from photos, so removing it is up to the implementer.
     */
    public interface OnPhotoDeleteListener {
        void onPhotoDeleted(int position);
    }

    /**
     * The casts require the two ids to be an AppCompatTextView and an AppCompatImageView in
     * whichever item layout was inflated.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView nameView;
        public final AppCompatImageView deleteButton;

        public PhotoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_feedback_img_name);
            Intrinsics.checkNotNull(findViewById, "view.findViewById(R.id.tv_feedback_img_name)");
            this.nameView = (AppCompatTextView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_delete_img);
            Intrinsics.checkNotNull(findViewById2, "view.findViewById(R.id.iv_delete_img)");
            this.deleteButton = (AppCompatImageView) findViewById2;
        }
    }
}
