/*
 * Orders camera sizes by width plus height, largest first; for example 1920x1080 (sum 3000) sorts
 * before 1280x720 (sum 2000).
 */
package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public static final SizeComparator BY_SIZE = new SizeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Camera.Size size = (Camera.Size) obj;
        Camera.Size size2 = (Camera.Size) obj2;
        String str = PanoramaController.TAG;
        return (size2.height + size2.width) - (size.height + size.width);
    }
}
