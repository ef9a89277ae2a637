package listeners;

import app.camera.CameraPresenter;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.AppContext;

/** The camera has reopened in the chosen module: the activity's screen is the camera presenter again and the picker is usable. */
public final class ModuleSwitchCallback implements AppContext.Callback<Boolean> {
    public final CameraActivity activity;

    public ModuleSwitchCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean switched) {
        activity.activeModuleView = new CameraPresenter(activity.moduleManager);
        activity.setPickerEnabled(true);
    }
}
