/*
 * Dismisses its dialog only if it is still showing, so a late or repeated post is harmless.
 */
package app.dialog;

public class DismissRunnable implements Runnable {

    public final LoadingDialog dialog;

    public DismissRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
