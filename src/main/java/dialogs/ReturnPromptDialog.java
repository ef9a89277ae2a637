package dialogs;

import android.app.Activity;

import app.feedback3.RateFeedback;

/** Back on the camera screen from the settings: the rate prompt may show. */
public final class ReturnPromptDialog {
    public boolean show(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return RateFeedback.instance.showRateDialog(activity, true);
    }
}
