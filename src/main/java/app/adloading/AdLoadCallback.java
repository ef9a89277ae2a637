package app.adloading;

import galdator.hd.camera.settings.activity.MainSettingActivity;
import listeners.StringCallback;

/** Value chosen in a settings list, handled for its owner; kind 6: a date stamp format turns stamping on. */
public final class AdLoadCallback implements StringCallback {
    public final Object target;
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(String value) {
        if (kind == 6) {
            ((MainSettingActivity) target).enableStamp();
        }
    }
}
