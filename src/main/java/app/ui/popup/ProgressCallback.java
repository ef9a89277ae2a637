/*
 * Receives each new beauty level from the popup, whether the user dragged the slider or it was
 * reset to 40.
 */
package app.ui.popup;

public interface ProgressCallback {
    void showProgress(int progress);
}
