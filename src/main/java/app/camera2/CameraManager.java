/*
 * Keeps at most one camera open through CameraController and caches the camera count, per-camera
 * info, and the first back-facing and front-facing ids. open switches cameras by closing the
 * current one first and fetches the parameters once per opening. closeCamera releases the commands
 * and resets the cached fields. A background handler can also close the camera when it gets
 * message 1.
 */
package app.camera2;

import app.ads.AdConfig;

import app.device.ConfigManager;

import log.Logger;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class CameraManager {
    public static final String TAG = AdConfig.decodeString("", "");
    public CameraController.CameraCommands cameraCommands;
    public Camera.Parameters parameters;
    public boolean released;
    public static CameraManager instance;
    public final Handler handler;
    /**
     * -1 means the count has not been read yet; for the id fields it means no such camera was
     * found.
     */
    public int numberOfCameras = -1;
    public int openedCameraId = -1;
    public int backCameraId = -1;
    public int frontCameraId = -1;
    public final Camera.CameraInfo[] cameraInfos;

    public int getNumberOfCameras() {
        if (numberOfCameras != -1) {
            return numberOfCameras;
        }
        ConfigManager config = ConfigManager.getInstance();
        // A count stored in preferences by an earlier run is reused, so the camera service is
        // asked only when none is stored.
        numberOfCameras = config.preferences.getInt(AdConfig.decodeString("", ""), -1);
        if (numberOfCameras == -1) {
            numberOfCameras = Camera.getNumberOfCameras();
            config.putInt(AdConfig.decodeString("", ""), numberOfCameras, false);
        }
        return numberOfCameras;
    }

    public CameraManager() {
        HandlerThread cameraThread = new HandlerThread(AdConfig.decodeString("", ""));
        cameraThread.start();
        handler = new CameraHandler(cameraThread.getLooper());

        getNumberOfCameras();

        // Sized by the count that getNumberOfCameras has just cached; the loops below depend on
        // that field being set.
        cameraInfos = new Camera.CameraInfo[numberOfCameras];
        for (int i = 0; i < numberOfCameras; ++i) {
            cameraInfos[i] = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(i, cameraInfos[i]);
            } catch (Exception ex) {
                Logger.error(AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", ""), ex, true);
            }
        }

        // The first camera of each facing wins; for facings front, back, back the ids become front
        // 0 and back 1.
        for (int i = 0; i < numberOfCameras; ++i) {
            if (backCameraId == -1
                    && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i;
            } else if (frontCameraId == -1
                    && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i;
            }
        }
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public class CameraHandler extends Handler {
        public CameraHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            int message = msg.what;
            if (message == 1) {
                // Locks the manager so a close posted to this handler cannot overlap open or
                // closeCamera.
                synchronized (CameraManager.this) {
                    if (!released) {
                        closeCamera();
                    }
                }
            }
        }
    }

    public synchronized CameraController.CameraCommands open(int cameraId) {
        // Reopening the same id returns the existing commands unchanged; a different id closes the
        // current camera first.
        if (cameraCommands != null && openedCameraId != cameraId) {
            closeCamera();
        }
        if (cameraCommands == null) {
            cameraCommands = CameraController.instance.open(cameraId);
            if (cameraCommands == null) {
                // cameraCommands stays null, so the next open call tries again.
                return null;
            }
            openedCameraId = cameraId;
            // Waits until the handler thread has fetched the parameters; they are cached once per
            // opening.
            parameters = cameraCommands.getParameters();
        }
        return cameraCommands;
    }

    public synchronized void closeCamera() {
        // Closing when nothing is open does nothing.
        if (cameraCommands == null) {
            return;
        }
        long now = System.currentTimeMillis();

        if (now < 0) {
            if (released) {
                released = false;
                cameraCommands.stopPreview();
            }
            handler.sendEmptyMessageDelayed(1,
                    0 - now);
            return;
        }
        released = false;
        // Waits until the camera is released on the handler thread, then clears the cached fields
        // so the next open starts fresh.
        cameraCommands.release();
        cameraCommands = null;
        parameters = null;
        openedCameraId = -1;
    }
}
