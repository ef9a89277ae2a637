/*
 * The two fields are read as different types depending on which interface method runs. As a
 * w_2.b_2 it takes a database, a w_2 store and a c5.p_2, and reports whether any event row exists
 * for the resolved context id. As an AppContext.Callback it takes an Activity and a MediaItem, and
 * shows the loaded Bitmap or a placeholder image. The constructor arguments must match the method
 * that will be called, otherwise the casts throw ClassCastException.
 */
package app.storage;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.ImageButton;

import app.ads.AdConfig;

import app.gallery.ThumbnailUtils;

import app.storage.w_2;

import lib.commons.utils.AppContext;

import logging.Logger;

import app.camera3.MediaItem;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;

public final class ImageLoadCallback implements w_2.b_2, AppContext.Callback {
    public final Object first;
    public final Object second;

    public ImageLoadCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object apply(Object obj) {
        w_2 store = (w_2) this.first;
        c5.p_2 transportContext = (c5.p_2) this.second;
        // A null id short-circuits to false without running the events query.
        Long contextId = store.n((SQLiteDatabase) obj, transportContext);
        // Otherwise a LIMIT 1 existence query runs and its cursor goes to w_2.t with
        // CONTENTS_PARSER; the value that comes back is cast to Boolean.
        return contextId == null ? Boolean.FALSE
                : (Boolean) w_2.t(store.j()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), FileContentsParser.CONTENTS_PARSER);
    }

    @Override
    public void onResult(Object obj) {
        Activity activity = (Activity) this.first;
        MediaItem item = (MediaItem) this.second;
        Bitmap bitmap = (Bitmap) obj;
        String tag = ThumbnailUtils.TAG;
        // All UI work is skipped once the activity is finishing or destroyed, and in that case
        // loadTask is also left as it is.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            item.loadTask = null;
            if (bitmap != null) {
                Logger.log(ThumbnailUtils.TAG, AdConfig.decodeString("", ""));
                ThumbnailUtils.showThumbnail(activity, bitmap);
            } else if (activity.getResources()
                    .getIdentifier(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""),
                    activity.getPackageName()) > 0) {
                // The placeholder branch runs only when the identifier lookup finds a resource (id
                // > 0); otherwise a null bitmap leaves the button untouched.
                Logger.log(ThumbnailUtils.TAG, AdConfig.decodeString("", ""));
                // No thumbnail available: show the gallery placeholder instead
                ImageButton galleryButton = ((CameraActivity) activity).galleryButton;
                galleryButton.setImageBitmap(null);
                galleryButton.setImageResource(R.drawable.ic_gallery_ph);
                // Padding is set again to its own current values, so the layout does not shift.
                galleryButton.setPadding(galleryButton.getPaddingLeft(), galleryButton.getPaddingTop(), galleryButton.getPaddingRight(), galleryButton.getPaddingBottom());
            }
        }
    }
}
