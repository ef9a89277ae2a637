/*
 * Consumes every Back key event on the dialog, and finishes the activity only when Back is
 * released.
 */
package crash;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

// Back on the corrupted-install dialog leaves the screen.
public final class CrashKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;

    public CrashKeyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Acting only on ACTION_UP means the press and its repeats do not finish the activity
        // again. Returning true still swallows them, so the dialog's default Back handling does
        // not run.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.finish();
        }
        return true;
    }
}
