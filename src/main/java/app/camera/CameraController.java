/*
 * Adds nothing to controller.CameraController: the constructor passes the activity, the container
 * and the module picker on unchanged.
 */
package app.camera;

import android.view.ViewGroup;

import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.widget.ModulePicker;

// Another name of controller.CameraController, the camera screen's controller.
public class CameraController extends controller.CameraController {

    public CameraController(CameraActivity activity, ViewGroup container, ModulePicker modulePicker) {
        super(activity, container, modulePicker);
    }
}
