/*
 * Wraps one android.hardware.Camera opened by id. The constructor opens it, reads its facing and
 * sensor orientation, and sends device errors to a StateListener. Parameter setters read a fresh
 * Camera.Parameters, change one value and write it back through setParameters, which logs instead
 * of throwing. Some setters check support first and skip values the camera does not list. Flash
 * modes are translated between the app's popup names and camera constants through FLASH_MODES.
 */
package camera;

import app.popup.FlashModePopup;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.commons.utils.Callbacks;
import logging.Logger;

// One opened camera of the device (android.hardware.Camera) and the settings the engine changes on it.
public class CameraDevice {
    /**
     * Log tag used by every Logger call in this class.
     */
    public static final String TAG = "CameraDevice";

    /**
     * The constructor sets FACING_BACK or FACING_FRONT from the camera info, and FACING_UNKNOWN
     * for any other value or when the info cannot be read.
     */
    public enum Facing {
        FACING_BACK,
        FACING_FRONT,
        FACING_EXTERNAL,
        FACING_UNKNOWN
    }

    /**
     * Value type for camera sizes. equals and hashCode use both sides, so sizes taken from
     * different lists compare by value.
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Size)) {
                return false;
            }
            Size other = (Size) o;
            return width == other.width && height == other.height;
        }

        @Override
        public int hashCode() {
            // For example, 1920x1080 hashes to 1920*31+1080 = 60600; sizes that collide are told
            // apart by equals.
            return width * 31 + height;
        }

        @Override
        public String toString() {
            // Formats a size as, for example, 1920x1080.
            return width + "x" + height;
        }
    }

    public static class Face {
        public final int score;
        public final Rect bounds;

        public Face(int score, Rect bounds) {
            this.score = score;
            this.bounds = bounds;
        }
    }

    // Told when a picture has been taken (or failed); async when the result arrives off the caller's thread.
    public interface ResultCallback {
        void onComplete(boolean success, boolean async);
    }

    public interface ErrorCallback {
        void onComplete(boolean success, boolean failed);
    }

    public interface StatusListener {
    }

    // Told when the device reports an error or was disconnected, so the session can be reopened.
    public interface StateListener {
        void onStateChanged(boolean error, boolean disconnected);
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public final int cameraId;
    /**
     * Opened once in the constructor and used by every method below; release frees it.
     */
    public final Camera camera;
    public final Facing facing;
    /**
     * In degrees, from the camera info; left at 0 when the info cannot be read.
     */
    public final int sensorOrientation;

    /**
     * Camera.open throws RuntimeException when it cannot open the device. Both that and a null
     * return become CameraDeviceException, so callers handle one checked type.
     */
    public CameraDevice(int cameraId, StateListener stateListener) throws CameraDeviceException {
        this.cameraId = cameraId;
        try {
            this.camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new CameraDeviceException("failed to open camera " + cameraId, e);
        }
        if (this.camera == null) {
            throw new CameraDeviceException("no camera " + cameraId);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Facing cameraFacing;
        int orientation = 0;
        try {
            // A failure to read the info is logged and leaves orientation 0 and facing
            // FACING_UNKNOWN; the open does not fail.
            Camera.getCameraInfo(cameraId, info);
            orientation = info.orientation;
            cameraFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? Facing.FACING_BACK
                    : info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Facing.FACING_FRONT : Facing.FACING_UNKNOWN;
        } catch (RuntimeException e) {
            Logger.error(TAG, "camera info " + cameraId, e, true);
            cameraFacing = Facing.FACING_UNKNOWN;
        }
        this.facing = cameraFacing;
        this.sensorOrientation = orientation;
        if (stateListener != null) {
            // Every device error reports error=true; the second flag is true only for
            // CAMERA_ERROR_SERVER_DIED and code 2.
            this.camera.setErrorCallback((error, c) -> stateListener.onStateChanged(true,
                    error == Camera.CAMERA_ERROR_SERVER_DIED || error == 2));
        }
    }

    public Facing getFacing() {
        return facing;
    }

    public int getSensorOrientation() {
        return sensorOrientation;
    }

    /**
     * Each call returns a new Parameters snapshot, so a change made to one takes effect only after
     * it is passed to setParameters.
     */
    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    /**
     * Rejected parameters are logged, not thrown, so setters return normally even when the device
     * refused the change.
     */
    private void setParameters(Camera.Parameters parameters) {
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Logger.error(TAG, "setParameters", e, true);
        }
    }

    /**
     * A null list from the camera becomes an empty list, so callers never receive null.
     */
    private static List<Size> toSizes(List<Camera.Size> sizes) {
        List<Size> result = new ArrayList<>();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new Size(size.width, size.height));
            }
        }
        return result;
    }

    public List<Size> getPreviewSizes() {
        return toSizes(getParameters().getSupportedPreviewSizes());
    }

    public List<Size> getPictureSizes() {
        return toSizes(getParameters().getSupportedPictureSizes());
    }

    public List<Size> getVideoSizes() {
        List<Camera.Size> sizes = getParameters().getSupportedVideoSizes();
        // When the camera reports no separate video sizes (null), the preview sizes are returned
        // instead.
        return sizes == null ? getPreviewSizes() : toSizes(sizes);
    }

    public Size getPreviewSize() {
        Camera.Size size = getParameters().getPreviewSize();
        return new Size(size.width, size.height);
    }

    public void setPreviewSize(int width, int height) {
        Camera.Parameters parameters = getParameters();
        parameters.setPreviewSize(width, height);
        setParameters(parameters);
    }

    public Size getPictureSize() {
        Camera.Size size = getParameters().getPictureSize();
        return new Size(size.width, size.height);
    }

    public void setPictureSize(int width, int height) {
        Camera.Parameters parameters = getParameters();
        parameters.setPictureSize(width, height);
        setParameters(parameters);
    }

    /**
     * Sets the rotation recorded for taken pictures; the preview's orientation is set separately
     * by setDisplayOrientation.
     */
    public void setRotation(int rotation) {
        Camera.Parameters parameters = getParameters();
        parameters.setRotation(rotation);
        setParameters(parameters);
    }

    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    public void setPreviewTexture(SurfaceTexture texture) throws CameraDeviceException {
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException | RuntimeException e) {
            throw new CameraDeviceException("setPreviewTexture", e);
        }
    }

    public void startPreview() throws CameraDeviceException {
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            throw new CameraDeviceException("startPreview", e);
        }
    }

    public void stopPreview() {
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            Logger.error(TAG, "stopPreview", e, true);
        }
    }

    public void release() {
        try {
            camera.release();
        } catch (RuntimeException e) {
            Logger.error(TAG, "release", e, true);
        }
    }

    // The JPEG goes to the callback; null when the device failed to take it.
    public void takePicture(boolean shutterSound, PictureCallback callback) {
        try {
            // Refusing to change the shutter sound only causes a warning; the picture is still
            // taken.
            camera.enableShutterSound(shutterSound);
        } catch (RuntimeException e) {
            Logger.warn(TAG, "enableShutterSound " + e.getMessage(), false);
        }
        try {
            // Only the JPEG callback is given, with null shutter and raw callbacks, so the
            // listener hears once per shot.
            camera.takePicture(null, null, (data, c) -> callback.onPictureTaken(data));
        } catch (RuntimeException e) {
            Logger.error(TAG, "takePicture", e, true);
            // A failed start still answers the callback, with null, so a caller waiting for the
            // picture gets a reply.
            callback.onPictureTaken(null);
        }
    }

    public boolean isZoomSupported() {
        return getParameters().isZoomSupported();
    }

    public int getMaxZoom() {
        Camera.Parameters parameters = getParameters();
        // Returns 0 when zoom is unsupported, so the range 0..getMaxZoom stays valid.
        return parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
    }

    public List<Integer> getZoomRatios() {
        List<Integer> ratios = getParameters().getZoomRatios();
        // With no ratio list, the camera is treated as having one level at 100, which is 1.0x in
        // Camera's hundredths.
        return ratios == null ? Collections.singletonList(100) : ratios;
    }

    public int getZoomLevel() {
        return getParameters().getZoom();
    }

    public void setZoom(int level) {
        Camera.Parameters parameters = getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // The level is clamped to 0..maxZoom. With maxZoom 30, a request of 45 sets 30 and a
        // request of -2 sets 0.
        parameters.setZoom(Math.max(0, Math.min(level, parameters.getMaxZoom())));
        setParameters(parameters);
    }

    // The app's flash mode names (the flash popup's, the stored setting's) and the camera's values for them.
    static final String[][] FLASH_MODES = {{FlashModePopup.MODE_OFF, Camera.Parameters.FLASH_MODE_OFF},
            {FlashModePopup.MODE_AUTO, Camera.Parameters.FLASH_MODE_AUTO},
            {FlashModePopup.MODE_ON_1, Camera.Parameters.FLASH_MODE_ON},
            {FlashModePopup.MODE_LIGHT_1, Camera.Parameters.FLASH_MODE_TORCH}};

    /**
     * Returns app names only for modes the camera supports, in table order; a camera offering off
     * and torch yields MODE_OFF, then MODE_LIGHT_1.
     */
    public List<String> getSupportedFlashModes() {
        List<String> modes = getParameters().getSupportedFlashModes();
        List<String> names = new ArrayList<>();
        for (String[] mode : FLASH_MODES) {
            if (modes != null && modes.contains(mode[1])) {
                names.add(mode[0]);
            }
        }
        return names;
    }

    /**
     * The parameters are read again for each table row. A camera mode not in the table, or no
     * flash mode, gives an empty string.
     */
    public String getFlashMode() {
        for (String[] mode : FLASH_MODES) {
            if (mode[1].equals(getParameters().getFlashMode())) {
                return mode[0];
            }
        }
        return "";
    }

    /**
     * Unknown names and unsupported modes are ignored; only the first matching row is applied.
     */
    public void setFlashMode(String name) {
        List<String> modes = getParameters().getSupportedFlashModes();
        for (String[] mode : FLASH_MODES) {
            if (mode[0].equals(name) && modes != null && modes.contains(mode[1])) {
                Camera.Parameters parameters = getParameters();
                parameters.setFlashMode(mode[1]);
                setParameters(parameters);
                return;
            }
        }
    }

    public List<String> getSupportedFocusModes() {
        List<String> modes = getParameters().getSupportedFocusModes();
        // A null list becomes a new empty list, and setFocusMode then ignores every mode.
        return modes == null ? new ArrayList<>() : modes;
    }

    public void setFocusMode(String mode) {
        if (!getSupportedFocusModes().contains(mode)) {
            return;
        }
        Camera.Parameters parameters = getParameters();
        parameters.setFocusMode(mode);
        setParameters(parameters);
    }

    public void setWhiteBalance(String value) {
        Camera.Parameters parameters = getParameters();
        List<String> supported = parameters.getSupportedWhiteBalance();
        // A value missing from the supported list, or a camera with no list, leaves the setting
        // unchanged.
        if (supported != null && supported.contains(value)) {
            parameters.setWhiteBalance(value);
            setParameters(parameters);
        }
    }

    /**
     * Uses the same support check as setWhiteBalance, applied to scene modes.
     */
    public void setSceneMode(String value) {
        Camera.Parameters parameters = getParameters();
        List<String> supported = parameters.getSupportedSceneModes();
        if (supported != null && supported.contains(value)) {
            parameters.setSceneMode(value);
            setParameters(parameters);
        }
    }

    // The ISO as the camera names it among its "iso-values" (read back by the engine's getIso).
    public void setIso(String value) {
        Camera.Parameters parameters = getParameters();
        // Set under a raw key with no support check, so the device decides whether to accept it; a
        // refusal is only logged by setParameters.
        parameters.set("iso", value);
        setParameters(parameters);
    }

    public String getSceneMode() {
        return getParameters().getSceneMode();
    }

    public int getExposureCompensation() {
        return getParameters().getExposureCompensation();
    }

    public void setExposureCompensation(int value) {
        Camera.Parameters parameters = getParameters();
        // Clamped to the camera's range. With min -12 and max 12, 20 becomes 12 and -30 becomes
        // -12.
        int clamped = Math.max(parameters.getMinExposureCompensation(),
                Math.min(value, parameters.getMaxExposureCompensation()));
        parameters.setExposureCompensation(clamped);
        setParameters(parameters);
    }

    public void autoFocus(ResultCallback callback) {
        try {
            // The focus result arrives with async false; if starting focus fails, the callback
            // hears false at once.
            camera.autoFocus((success, c) -> callback.onComplete(success, false));
        } catch (RuntimeException e) {
            Logger.error(TAG, "autoFocus", e, true);
            callback.onComplete(false, false);
        }
    }

    // Starts (or stops) the camera's face detection when it can find faces; found faces go to the callback.
    public void setFaceDetection(boolean enabled, Callbacks.Callback<Camera.Face[]> callback) {
        try {
            // Detection is stopped on every call, so a repeated enable restarts it and
            // enabled=false leaves it stopped.
            camera.stopFaceDetection();
            // A maximum of 0 detected faces means the camera cannot detect faces, so nothing is
            // started.
            if (enabled && getParameters().getMaxNumDetectedFaces() > 0) {
                camera.setFaceDetectionListener((found, c) -> callback.onResult(found));
                camera.startFaceDetection();
            }
        } catch (RuntimeException e) {
            // A failure in the stop, listener or start step is logged, and detection stays as it
            // was left at that point.
            Logger.error(TAG, "face detection", e, true);
        }
    }

    public void cancelAutoFocus() {
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            Logger.error(TAG, "cancelAutoFocus", e, true);
        }
    }

    /**
     * Hands the camera to another user such as MediaRecorder; lock takes it back.
     */
    public void unlock() {
        camera.unlock();
    }

    public void lock() {
        camera.lock();
    }
}
