/*
 * A BaseComponent that only keeps the CameraActivity it was created with.
 */
package app.camera3;

import component.BaseComponent;
import galdator.hd.camera.main.CameraActivity;

public class CameraComponent extends BaseComponent {
    public final CameraActivity activity;

    public CameraComponent(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
