package v4;

import android.content.Context;

/** Posts and removes the "update ready" notification. */
public interface NotificationController {
    void show(Context context);

    void cancel(Context context);
}
