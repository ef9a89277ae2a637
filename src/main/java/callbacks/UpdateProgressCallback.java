package callbacks;

/** Progress of a started in-app update, as the install states and the flow result report it. */
public interface UpdateProgressCallback {
    void onAccepted(boolean immediate);

    void onProgress(int percent);

    void onDownloaded();

    void onFailed();

    void onCanceled();
}
