package app.net;

import android.content.Context;

import feedback.FeedbackConstants;

/** Network state as the settings rows ask for it. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return FeedbackConstants.isAvailable(context);
    }
}
