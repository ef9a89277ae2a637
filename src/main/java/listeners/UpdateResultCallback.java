package listeners;

/** Told whether an update check found update info (true) or not. */
public interface UpdateResultCallback {
    void onResult(boolean hasUpdate);
}
