/*
 * Cancels the toast last recorded in ToastUtils.weakToast, if it is still reachable, and clears
 * that reference, so a second run does nothing.
 */
package app.device;

import java.lang.ref.WeakReference;

import lib.commons.utils.ToastUtils;

public final class ToastCancelTask implements Runnable {
    public static final ToastCancelTask INSTANCE = new ToastCancelTask();

    @Override
    public final void run() {
        WeakReference<ToastUtils.IToast> weakReference = ToastUtils.weakToast;
        if (weakReference != null) {
            ToastUtils.IToast currentToast = weakReference.get();
            if (currentToast != null) {
                currentToast.cancel();
            }
            ToastUtils.weakToast = null;
        }
    }
}
