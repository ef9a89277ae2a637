package camera;

/** Keys of the filter chosen per camera and capture mode, and of its level. */
public final class PrefKeys {
    private PrefKeys() {
    }

    public static String filterKey(int cameraId, int mode) {
        return "filter_" + cameraId + "_" + mode;
    }

    public static String filterLevelKey(int cameraId, int mode) {
        return "filter_level_" + cameraId + "_" + mode;
    }
}
