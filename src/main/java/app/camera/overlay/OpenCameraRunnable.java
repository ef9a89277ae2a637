/*
 * Opens a camera by id and reports the outcome through three holders supplied by the caller. The
 * opened camera goes into result, a CameraException into cameraHardwareException, and a
 * CameraDisabledException into cameraDisabledException. A run fills at most one of them, so after
 * running it the caller finds the outcome by checking which holder was set.
 */
package app.camera.overlay;

import android.app.Activity;

import app.camera2.CameraDisabledException;
import app.camera2.CameraException;
import app.camera2.CameraOpener;
import kotlin.jvm.internal.Intrinsics;
import reflect.lambda.ObjectRef;

public final class OpenCameraRunnable implements Runnable {
    public final Activity activity;
    public final ObjectRef cameraDisabledException;
    public final ObjectRef cameraHardwareException;
    public final int cameraId;
    public final ObjectRef result;

    public OpenCameraRunnable(ObjectRef objectRef, Activity activity2, int i, ObjectRef objectRef2, ObjectRef objectRef3) {
        this.result = objectRef;
        this.activity = activity2;
        this.cameraId = i;
        this.cameraHardwareException = objectRef2;
        this.cameraDisabledException = objectRef3;
    }

    @Override
    public final void run() {
        ObjectRef objectRef = this.result;
        Activity activity2 = this.activity;
        int i = this.cameraId;
        ObjectRef objectRef2 = this.cameraHardwareException;
        ObjectRef objectRef3 = this.cameraDisabledException;
        // These checks throw a NullPointerException before the open is attempted if any holder or
        // the activity is null.
        Intrinsics.checkNotNullParameter(objectRef, "$result");
        Intrinsics.checkNotNullParameter(activity2, "$activity");
        Intrinsics.checkNotNullParameter(objectRef2, "$cameraHardwareException");
        Intrinsics.checkNotNullParameter(objectRef3, "$cameraDisabledException");
        try {
            objectRef.element = CameraOpener.open(activity2, i);
        } catch (CameraException e) {
            objectRef2.element = e;
        } catch (CameraDisabledException e2) {
            objectRef3.element = e2;
        }
    }
}
