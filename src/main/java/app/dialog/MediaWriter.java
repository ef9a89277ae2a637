/*
 * Shows a bottom sheet that previews a photo and offers keep, delete and open. The constructor
 * does all the work at once: it inflates the layout, decodes a reduced preview, wires the buttons,
 * shows the sheet and keeps it in dialog for isShowing and dismiss. Each button first dismisses
 * the sheet and then calls the matching MediaWriteCallback method, so the callback runs with the
 * sheet already closing.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

import galdator.hd.camera.R;
import logging.Logger;
import ui.dialog.BaseBottomSheetDialog;

// The review sheet shown after a photo was taken (when the settings ask for it): keep, delete or open it.
public class MediaWriter {
    public static final String TAG = "MediaWriter";

    public final Activity activity;
    public final Uri uri;
    public final String path;
    public final MediaWriteCallback callback;
    public BaseBottomSheetDialog dialog;

    public MediaWriter(Activity activity, Uri uri, String path, boolean video, Object unused1, Object unused2,
                       MediaWriteCallback callback, Object unused3) {
        this.activity = activity;
        this.uri = uri;
        this.path = path;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_review, null);
        ImageView image = view.findViewById(R.id.iv_photo);
        // The preview is decoded on the calling thread before the sheet is shown; when decoding
        // gives null, the image view keeps whatever the layout put there.
        Bitmap bitmap = loadPreview();
        if (image != null && bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            dismiss();
            callback.onSaveSuccess();
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            callback.deleteImage();
        });
        view.findViewById(R.id.tv_open).setOnClickListener(v -> {
            dismiss();
            callback.openImage();
        });
        BaseBottomSheetDialog sheet = new BaseBottomSheetDialog(activity, 0);
        BaseBottomSheetDialog.showWithContent(sheet, false, false, view, true, 49, 3, null);
        this.dialog = sheet;
    }

    /**
     * A file path wins over the uri. inSampleSize 4 divides width and height by four, so a
     * 4000x3000 photo decodes at about 1000x750, a sixteenth of the pixels.
     */
    private Bitmap loadPreview() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        if (uri == null) {
            return null;
        }
        // Opening or decoding failures are logged and give no preview instead of stopping the
        // sheet; try-with-resources closes the stream either way.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            Logger.error(TAG, "preview " + uri, e, true);
            return null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
