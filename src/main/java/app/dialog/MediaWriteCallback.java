package app.dialog;

// What the photo review sheet does with the photo just taken: keep it, delete it or open it.
public interface MediaWriteCallback {
    void onSaveSuccess();

    void deleteImage();

    void openImage();
}
