/*
 * Shared Runnable that marks the rating as completed in the feedback preferences when run.
 */
package app.feedback3;

import settings.AppSettings;

public final class EnableTask implements Runnable {
    public static final EnableTask instance = new EnableTask();

    @Override
    public void run() {
        AppSettings.feedbackPrefs().setRateCompleted(true);
    }
}
