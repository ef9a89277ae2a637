/*
 * Receives the outcome of a request to show the soft keyboard. When it reports the keyboard stayed
 * or became hidden, it toggles the keyboard through the application's input method service.
 */
package app.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

/** Result of showSoftInput: when the keyboard stayed or went hidden, it is toggled on. */
public final class KeyboardResultReceiver extends ResultReceiver {
    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A keyboard already shown, or newly shown, needs no further action.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            InputMethodManager manager = (InputMethodManager) ConfigManager.appContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Flags 0 apply no extra show or hide conditions to the toggle.
                manager.toggleSoftInput(0, 0);
            }
        }
    }
}
