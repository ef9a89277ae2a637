/*
 * Runs every android.hardware.Camera call on one dedicated HandlerThread. Callers post numbered
 * messages, and the handler runs the matching Camera method. Blocking commands close the shared
 * ConditionVariable, post a message and wait until the handler opens it again. Results and errors
 * come back through pendingParameters and pendingException. Non-blocking commands only post and
 * return. A failing command is logged, and the camera is released and its field cleared; open must
 * run first to set the camera field the commands use.
 */
package app.camera2;

import app.ads.AdConfig;

import log.Logger;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraController {
    static {
        AdConfig.decodeString("", "");
        // Created during class initialization, so the handler thread starts the first time this
        // class is used.
        instance = new CameraController();
    }
    /**
     * Written by message 20 on the handler thread, then read and cleared by getParameters once the
     * lock opens.
     */
    public Camera.Parameters pendingParameters;
    /**
     * Set by message 2 when reconnect fails and reset to null before each attempt, so an earlier
     * error is not rethrown.
     */
    public IOException pendingException;

    public static CameraController instance;
    public Handler handler;
    public Camera camera;
    /**
     * Closed by a caller before it posts a blocking command and opened by the handler after it
     * finishes a message, which lets the caller's block() return.
     */
    public ConditionVariable operationLock;
    public class CameraMessageHandler extends Handler {
        public CameraMessageHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Codes match the CameraCommands methods, for example 1 releases, 19 sets
                // parameters and 20 fetches them.
                switch(msg.what) {
                    case 1:
                        camera.release();
                        // Clearing the field here keeps the catch block below from releasing this
                        // camera a second time.
                        camera = null;
                        break;
                    case 2:
                        pendingException = null;
                        try {
                            camera.reconnect();
                        } catch (IOException e) {
                            // The error is stored rather than thrown so that reconnect can rethrow
                            // it on the caller's thread.
                            pendingException = e;
                        }
                        break;
                    case 3:
                        camera.unlock();
                        break;
                    case 4:
                        camera.lock();
                        break;
                    case 5:
                        SurfaceTexture surfaceTexture = (SurfaceTexture) msg.obj;
                        try {
                            camera.setPreviewTexture(surfaceTexture);
                        } catch (IOException e) {
                            // Wrapping the error sends it to the outer catch, which logs it and
                            // releases the camera.
                            throw new RuntimeException(e);
                        }
                        // Returning skips operationLock.open() on success; the posting method,
                        // setPreviewTexture, does not wait on the lock.
                        return;
                    case 6:
                        camera.startPreview();
                        // Same early return as above; startPreview posts without waiting.
                        return;
                    case 7:
                        camera.stopPreview();
                        break;
                    case 8:
                        camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) msg.obj);
                        break;
                    case 9:
                        camera.addCallbackBuffer((byte[]) msg.obj);
                        break;
                    case 10:
                        camera.autoFocus((Camera.AutoFocusCallback) msg.obj);
                        break;
                    case 11:
                        camera.cancelAutoFocus();
                        break;
                    case 12:
                        Object cb = msg.obj;
                        // This is the one command here that checks for a released camera; it then
                        // does nothing.
                        if (camera == null) {
                            break;
                        }
                        camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
                        break;
                    case 13:
                        camera.setDisplayOrientation(msg.arg1);
                        break;
                    case 14:
                        camera.setZoomChangeListener((Camera.OnZoomChangeListener) msg.obj);
                        break;
                    case 15:
                        camera.setFaceDetectionListener(
                                (Camera.FaceDetectionListener) msg.obj);
                        break;
                    case 16:
                        camera.startFaceDetection();
                        break;
                    case 17:
                        camera.stopFaceDetection();
                        break;
                    case 18:
                        camera.setErrorCallback((Camera.ErrorCallback) msg.obj);
                        break;
                    case 19:
                        camera.setParameters((Camera.Parameters) msg.obj);
                        break;
                    case 20:
                        pendingParameters = camera.getParameters();
                        break;
                    case 21:
                        camera.setParameters((Camera.Parameters) msg.obj);
                        return;
                    case 22:
                        break;
                    case 23:
                        SurfaceHolder holder = (SurfaceHolder) msg.obj;
                        camera.setPreviewDisplay(holder);
                        return;
                    case 24:
                        camera.setPreviewCallback((Camera.PreviewCallback) msg.obj);
                        break;
                    case 25:
                        // Only arg1 equal to 1 turns the shutter sound on; any other value turns
                        // it off.
                        boolean enabled = msg.arg1 == 1 ? true : false;
                        camera.enableShutterSound(enabled);
                        break;
                    default:
                        // An unknown code is thrown into the common catch, so it also releases the
                        // camera.
                        throw new Exception(AdConfig.decodeString("", "") + msg.what);
                }
            } catch (Exception e) {
                Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + msg.what, e, true);
                // A failed release (code 1) is not retried here; after any other failure with a
                // live camera, release is tried and the field is cleared even if that release
                // throws.
                if (msg.what != 1 && camera != null) {
                    try {
                        camera.release();
                    } catch (Exception ex) {
                        Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""),
                                ex, true);
                    }
                    camera = null;
                }
            }
            // Reached after each break and after any caught Exception, so a waiting caller is
            // woken even when its command fails.
            operationLock.open();
        }
    }

    public CameraController() {
        operationLock = new ConditionVariable();
        HandlerThread t = new HandlerThread(AdConfig.decodeString("", ""));
        t.start();
        // The handler is bound to the new thread's looper, so every message runs on that thread in
        // posting order.
        handler = new CameraMessageHandler(t.getLooper());
    }

    public class CameraCommands {
        private CameraCommands() {
            // Throws AssertionError when no camera is open, so commands can only be built after a
            // successful open.
            boolean valid = camera != null;
            // Reads the assertion mode before the validity check; the value is not used.
            int mode = AssertConfig.mode;
            if (!valid) {
                throw new AssertionError();
            }
        }

        public Camera.Parameters getParameters() {
            // Closes the lock, posts code 20 and waits for the handler to open the lock, then
            // takes the fetched parameters.
            operationLock.close();
            handler.sendEmptyMessage(20);
            operationLock.block();
            Camera.Parameters temp = pendingParameters;
            // Cleared so that a later call cannot return these same parameters.
            pendingParameters = null;
            return temp;
        }

        public void reconnect() throws IOException {
            operationLock.close();
            handler.sendEmptyMessage(2);
            operationLock.block();
            IOException ex = pendingException;
            if (ex != null) {
                // A reconnect failure from the handler thread is rethrown here on the caller's
                // thread.
                throw ex;
            }
        }

        public void release() {
            operationLock.close();
            handler.sendEmptyMessage(1);
            operationLock.block();
        }

        public void setParameters(Camera.Parameters params) {
            operationLock.close();
            handler.obtainMessage(19, params).sendToTarget();
            operationLock.block();
        }

        public void stopPreview() {
            operationLock.close();
            handler.sendEmptyMessage(7);
            operationLock.block();
        }

        public void setPreviewTexture(SurfaceTexture surfaceTexture) {
            // Posts and returns at once; the texture may not be set yet, and a failure shows only
            // in the log and the released camera.
            handler.obtainMessage(5, surfaceTexture).sendToTarget();
        }

        public void startPreview() {
            handler.sendEmptyMessage(6);
        }

        public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
            handler.obtainMessage(8, callback).sendToTarget();
        }

        public void addCallbackBuffer(byte[] buffer) {
            handler.obtainMessage(9, buffer).sendToTarget();
        }

        public void setDisplayOrientation(int degrees) {
            // Degrees travel in arg1; arg2 is not read by the handler.
            handler.obtainMessage(13, degrees, 0).sendToTarget();
        }
    }

    // Opens the camera on the calling thread; its calls then go through the handler thread.
    public CameraCommands open(int cameraId) {
        camera = Camera.open(cameraId);
        // If Camera.open gives null, no commands object is built and null is returned.
        return camera == null ? null : new CameraCommands();
    }
}
