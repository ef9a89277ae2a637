package storage;

import app.camera3.LogMessages;

/** Settings keys of the per-camera photo and video sizes, as the settings screen names them. */
public final class Keys {
    private Keys() {
    }

    public static String getPhotoKey(String prefix, int cameraId) {
        return LogMessages.withIntTag(prefix, cameraId);
    }

    public static String getPhotoListKey(int cameraId) {
        return LogMessages.toIntMessage(cameraId);
    }

    public static String getCamcorderProfileKey(int cameraId) {
        return LogMessages.toIntString(cameraId);
    }

    public static String getCamcorderProfileListKey(int cameraId) {
        return LogMessages.withPrefixAndInt("Video", cameraId);
    }
}
