/*
 * AdTracker variant for ads shown on demand: subclasses report whether an ad is available and
 * display it, reporting the outcome through ShowCallback.
 */
package app.ads2;

import android.app.Activity;

public abstract class StatefulAdTracker extends AdTracker {
    public boolean isReady = false;
    public int state = -1;

    public interface ShowCallback {
        void notifyAdShown(boolean shown);
    }

    public abstract boolean isAvailable();

    public abstract void show(Activity activity, ShowCallback showCallback);
}
