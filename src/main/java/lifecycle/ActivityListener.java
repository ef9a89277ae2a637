package lifecycle;

import android.app.Activity;

/** Told when an activity pauses. */
public interface ActivityListener {
    void onActivityPaused(Activity activity);
}
