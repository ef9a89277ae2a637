/*
 * The constructor builds a bottom sheet from the choose-photo layout and shows it. Taking a photo
 * or choosing one dismisses the sheet and then calls openCamera or openGallery. The cancel text
 * cancels the sheet, and any cancel, from that text or another source, reports
 * onPhotoPickerCancelled. Dismissing does not fire the cancel listener, so the camera and gallery
 * paths do not report a cancel.
 */
package dialogs;

import android.app.Activity;
import android.view.LayoutInflater;

import lib.produce.databinding.LayoutBottomDialogChoosePhotoBinding;
import ui.dialog.BaseBottomSheetDialog;

/** Bottom sheet that asks where a feedback photo comes from: the camera or the gallery. */
public class PhotoSourceDialog {
    public final Activity activity;
    public final DialogCallback callback;
    public final BaseBottomSheetDialog dialog;

    public PhotoSourceDialog(Activity activity, DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        LayoutBottomDialogChoosePhotoBinding binding = LayoutBottomDialogChoosePhotoBinding.inflate(LayoutInflater.from(activity));
        dialog = new BaseBottomSheetDialog(activity, 0);
        binding.takePhotoText.setOnClickListener(v -> {
            // The sheet is dismissed before the callback runs, so it is closing by the time the
            // camera or gallery opens.
            dialog.dismiss();
            callback.openCamera();
        });
        binding.choosePhotoText.setOnClickListener(v -> {
            dialog.dismiss();
            callback.openGallery();
        });
        binding.cancelText.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> callback.onPhotoPickerCancelled());
        dialog.showContent(true, true, binding.getRoot(), false, BaseBottomSheetDialog.DEFAULT_GRAVITY);
    }

    public interface DialogCallback {
        void openCamera();

        void openGallery();

        void onPhotoPickerCancelled();
    }
}
