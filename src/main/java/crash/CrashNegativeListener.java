package crash;

import android.content.DialogInterface;

import app.uripath.FeedbackMailer;

import galdator.hd.camera.splash.EntranceCrashHandleActivity;

// "Feedback" on the corrupted-install alert: opens an e-mail to the feedback address, then leaves.
public final class CrashNegativeListener implements DialogInterface.OnClickListener {
    public final EntranceCrashHandleActivity activity;

    public CrashNegativeListener(EntranceCrashHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FeedbackMailer.send(activity, "feedback@mail.example", "", null, "");
        activity.finish();
    }
}
