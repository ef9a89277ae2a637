package tasks;

import android.app.Activity;
import android.view.View;

import galdator.hd.camera.splash.SplashActivity;

/** A step posted to the main thread; {@code kind} selects it. */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // the slider has no media left
                ((Activity) target).finish();
                return;
            case 4:
                // the preview surface exists now: measure the view again for it
                ((View) target).requestLayout();
                return;
            default:
                // the ready text is on screen: go on with the pending navigation
                ((SplashActivity) target).runPendingAction();
        }
    }
}
