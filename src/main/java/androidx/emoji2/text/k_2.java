// Shortened name of a step the camera engine posts to the main thread; kind selects it.
package androidx.emoji2.text;

import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.CancelTimerTask;

public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // the self-timer was cancelled: the shutter is idle again
                AspectRatioHelper engine = ((CancelTimerTask) target).camera;
                if (engine.state == AspectRatioHelper.STATE_TIMER) {
                    engine.state = AspectRatioHelper.STATE_IDLE;
                    engine.host.updateCaptureState(false, false);
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
