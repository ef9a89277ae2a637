package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.AppCompatEditText;

import app.feedback.FeedbackDialog;
import app.tracker.EventReporter;
import feedback.FeedbackPrefs;
import model.FeedbackOption;

import galdator.hd.camera.R;
import galdator.hd.camera.settings.activity.DebugActivity;
import galdator.hd.camera.splash.EntranceCrashHandleActivity;

/** One click listener class for several owners; kind says which owner and which button. */
public final class ErrorDialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ErrorDialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                submitFeedback((FeedbackDialog) owner);
                break;
            case 5: {
                // the debug screen's error dialog: the corrupted-install screen shows it
                DebugActivity activity = (DebugActivity) owner;
                activity.startActivity(new Intent(activity, EntranceCrashHandleActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /** The collect-feedback sheet's submit: reports the ticked wishes and the text, then closes. */
    static void submitFeedback(FeedbackDialog dialog) {
        List<FeedbackOption> options = dialog.selectedOptions != null ? dialog.selectedOptions : new ArrayList<>();
        String source = String.valueOf(dialog.source);
        EventReporter reporter = EventReporter.INSTANCE;
        for (FeedbackOption option : options) {
            if (option.checked) {
                reporter.reportEvent("feedback_collect", source, dialog.activity.getResources().getResourceEntryName(option.textRes));
            }
        }
        AppCompatEditText editText = dialog.editText;
        if (editText != null && editText.getVisibility() == View.VISIBLE) {
            String text = String.valueOf(editText.getText()).trim();
            if (!text.isEmpty()) {
                reporter.reportEvent("feedback_collect", source, text);
            }
        }
        FeedbackPrefs.getInstance().setFeedbackDone(System.currentTimeMillis());
        Toast.makeText(dialog.activity, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
