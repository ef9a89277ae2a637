package rating;

import android.app.Activity;

import app.feedback3.RateFeedback;

/** Asks the user whether they like the app (the first step of the rate flow). */
public final class RatingHelper {
    public void show(Activity activity) {
        RateFeedback.instance.showRateDialog(activity, true);
    }
}
