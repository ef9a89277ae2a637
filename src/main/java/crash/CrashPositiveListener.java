package crash;

import android.content.DialogInterface;

import galdator.hd.camera.splash.EntranceCrashHandleActivity;

// "Install" on the corrupted-install alert: opens the store page, then leaves.
public final class CrashPositiveListener implements DialogInterface.OnClickListener {
    public final EntranceCrashHandleActivity activity;

    public CrashPositiveListener(EntranceCrashHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.relaunch(activity);
        activity.finish();
    }
}
