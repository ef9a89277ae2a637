/*
 * Releases the sound pool on a background thread after onPause and reports success. When success
 * arrives, sounds are reloaded only if the controller's logEnabled flag is false, meaning onStart
 * ran again while the release was in progress.
 */
package app.camera;

import app.camera3.SoundPlayer;

import lib.commons.utils.AsyncTasks;

import logging.Logger;

import strings.StringDecoder;

public class ReleaseRecorderTask extends AsyncTasks.Task {
    public final CameraController camera;

    @Override
    public Object doInBackground() {
        SoundPlayer soundPlayer = camera.environment;
        if (soundPlayer.soundPool != null) {
            Logger.debug(SoundPlayer.TAG, StringDecoder.decode("", ""));
            soundPlayer.soundPool.release();
            soundPlayer.soundPool = null;
            // Stream ids belong to the released pool, so they are cleared with it.
            soundPlayer.streamIds = null;
        }
        return Boolean.TRUE;
    }

    @Override
    public void onSuccess(Object result) {
        if ((Boolean) result) {
            CameraController cameraController = this.camera;
            if (!cameraController.logEnabled) {
                cameraController.environment.loadSounds();
            }
        }
    }

    public ReleaseRecorderTask(CameraController camera) {
        this.camera = camera;
    }
}
