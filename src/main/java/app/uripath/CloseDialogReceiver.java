package app.uripath;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the system close its dialogs (home or recents pressed) and tells the screen. */
public final class CloseDialogReceiver extends BroadcastReceiver {
    public final Context context;
    public Listener listener;

    public CloseDialogReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && listener != null) {
            listener.closeIfDialogShowing();
        }
    }

    public interface Listener {
        void closeIfDialogShowing();
    }
}
