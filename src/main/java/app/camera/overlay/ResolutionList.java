/*
 * Keeps display strings for resolutions, the index of the selected one, and a separate list of
 * camera sizes that can be sorted largest first. selectedIndex starts at -1, meaning no selection.
 * items and sizes stay null until assigned, and sortBySize needs sizes to be set.
 */
package app.camera.overlay;

import androidx.appcompat.widget.u0_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResolutionList {

    public static final String TAG = app.ads.AdConfig.decodeString("", "");
    public List<String> items;
    public int selectedIndex;
    public List<camera.CameraDevice.Size> sizes;

    public ResolutionList() {
        this.selectedIndex = -1;
    }

    public String getSelectedItem() {
        // -1 maps to null. Any other index is used as it stands, so it must lie within items.
        return selectedIndex == -1 ? null : items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")));
        return selectedIndex;
    }

    public List<String> getItems() {
        logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")));
        return items;
    }

    /**
     * No range check is made here. getSelectedItem later uses whatever value is stored.
     */
    public void setSelectedIndex(int index) {
        app.callbacks.LogHelper.appendAndLog("", "", new StringBuilder(), index, TAG);
        this.selectedIndex = index;
    }

    public void sortBySize() {
        logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")));
        // Collections.sort reorders the list held in sizes in place.
        Collections.sort(this.sizes, new ResolutionAreaComparator());
        for (camera.CameraDevice.Size size : this.sizes) {
            StringBuilder builder = new StringBuilder();
            builder.append(app.ads.AdConfig.decodeString("", ""));
            com.google.android.gms.internal.ads.a_2.g(builder, size.width, "", "");
            u0_2.g(builder, size.height, TAG);
        }
    }

    // A simple class to store the video resolution as width and height
    public static class Resolution {
        public final int width;
        public final int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    // Sorts sizes by area, largest first
    public static class ResolutionAreaComparator implements Comparator, Serializable {

        @Override
        public int compare(Object left, Object right) {
            camera.CameraDevice.Size a = (camera.CameraDevice.Size) left;
            camera.CameraDevice.Size b = (camera.CameraDevice.Size) right;
            // Example: 1920x1080 gives 2073600 and 1280x720 gives 921600. bArea - aArea is
            // negative, so the larger size sorts first.
            int aArea = a.width * a.height;
            int bArea = b.width * b.height;
            // Equal areas return 0, and Collections.sort is stable, so 1600x900 and 1200x1200
            // (both 1440000) keep their order. A non-Size element throws ClassCastException.
            return bArea - aArea;
        }
    }
}
