package updates;

import android.app.Activity;
import android.content.Context;

import app.upgrade.UpgradeChecker;

import galdator.hd.camera.main.CameraActivity;

/** The camera screen's update checker: checks for an update from the camera activity and starts it there. */
public class CameraUpgradeChecker extends UpgradeChecker {
    public final CameraActivity activity;
    public final Context context;

    public CameraUpgradeChecker(CameraActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public Activity getHostActivity() {
        return activity;
    }

    public void startUpdate(Activity activity) {
        track(activity, getManager());
    }
}
