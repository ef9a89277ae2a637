/*
 * Sorts the device's camera ids into back, front and external lists using android.hardware.Camera,
 * and keeps the count and lists in ConfigManager preferences so a later load can reuse them
 * instead of querying each camera again. LoadTask fills the three lists on the background side and
 * sets cameraCount in onSuccess, then tells the callback. The query methods read only the lists
 * and cameraCount, so until a LoadTask has finished they answer false, FACING_UNKNOWN or a
 * fallback id.
 */
package camera;

import android.hardware.Camera;

import androidx.fragment.app.m_2;

import lib.commons.utils.AppContext;
import lib.commons.utils.Async;
import logging.Logger;
import app.device.ConfigManager;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CameraIds {
    /**
     * Stays -1 until LoadTask.onSuccess stores the count, and every query checks it to tell
     * whether loading has finished.
     */
    public int cameraCount = -1;
    /**
     * Null until LoadTask assigns it, either parsed from preferences or rebuilt by scanCameras.
     */
    public ArrayList<Integer> backIds;
    public ArrayList<Integer> frontIds;
    public ArrayList<Integer> externalIds;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * A non-static inner class, so the task writes straight into the enclosing instance's three
     * lists.
     */
    public class LoadTask extends Async.Task {

        public final AppContext.Callback<Boolean> callback;

        public final ConfigManager prefs = ConfigManager.getInstance();

        public LoadTask(AppContext.Callback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public Object doInBackground() {
            // A stored count of -1, which is also the default, means nothing was cached and the
            // code falls through to a full scan.
            int count = prefs.preferences.getInt(StringDecoder.decode("", ""), -1);
            // The cached lists are only reused while the stored external list is empty
            if (count != -1) {
                String externalString = prefs.preferences.getString(StringDecoder.decode("", ""), "");
                if (externalString.isEmpty()) {
                    String backString = prefs.preferences.getString(StringDecoder.decode("", ""), "");
                    String frontString = prefs.preferences.getString(StringDecoder.decode("", ""), "");
                    try {
                        backIds = parseIds(backString);
                        frontIds = parseIds(frontString);
                        externalIds = parseIds(externalString);
                        // The cached count is returned as is; the hardware is not asked again on
                        // this path.
                        return Integer.valueOf(count);
                    } catch (Exception e) {
                        Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e, true);
                    }
                }
            }
            return Integer.valueOf(scanCameras());
        }

        /**
         * Turns a stored string back into ids by splitting it and parsing each piece with
         * Integer.valueOf, which throws on a piece that is not a number. An empty input gives an
         * empty list rather than a list holding one bad piece.
         */
        public ArrayList<Integer> parseIds(String input) {
            if (input.isEmpty()) {
                return new ArrayList<>();
            }
            ArrayList<Integer> output = new ArrayList<>();
            for (String stringData : input.split(StringDecoder.decode("", ""))) {
                output.add(Integer.valueOf(stringData));
            }
            return output;
        }

        /**
         * Asks each camera 0 to count-1 for its CameraInfo and files its index by facing. It then
         * logs the lists and writes the count and joined lists to preferences, so the next
         * doInBackground can take the cached branch.
         */
        public int scanCameras() {
            int cameraNumber = Camera.getNumberOfCameras();
            backIds = new ArrayList<>();
            frontIds = new ArrayList<>();
            externalIds = new ArrayList<>();
            for (int i = 0; i < cameraNumber; i++) {
                CameraDevice.Facing facing;
                try {
                    Camera.CameraInfo ci = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, ci);
                    // Android reports 0 for a back camera and 1 for a front camera; any other
                    // value is logged and treated as unknown.
                    if (ci.facing == 0) {
                        facing = CameraDevice.Facing.FACING_BACK;
                    } else if (ci.facing == 1) {
                        facing = CameraDevice.Facing.FACING_FRONT;
                    } else {
                        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ci.facing, false);
                        facing = CameraDevice.Facing.FACING_UNKNOWN;
                    }
                } catch (RuntimeException e) {
                    Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e, true);
                    facing = CameraDevice.Facing.FACING_UNKNOWN;
                }
                // Ordinal 0 goes to backIds, 1 to frontIds, and every other ordinal to
                // externalIds. So each index from the scan lands in exactly one list.
                int ordinal = facing.ordinal();
                (ordinal != 0 ? ordinal != 1 ? externalIds : frontIds : backIds).add(Integer.valueOf(i));
            }
            Logger.info(StringDecoder.decode("", ""), backIds.toString(), false);
            Logger.info(StringDecoder.decode("", ""), frontIds.toString(), false);
            Logger.info(StringDecoder.decode("", ""), externalIds.toString(), false);
            prefs.putInt(StringDecoder.decode("", ""), cameraNumber, false);
            m_2.f(prefs.preferences, StringDecoder.decode("", ""), join(backIds));
            m_2.f(prefs.preferences, StringDecoder.decode("", ""), join(frontIds));
            m_2.f(prefs.preferences, StringDecoder.decode("", ""), join(externalIds));
            return cameraNumber;
        }

        /**
         * Puts the separator only between elements: [3, 5, 7] becomes 3, sep, 5, sep, 7. An empty
         * list gives an empty string, which parseIds maps back to an empty list.
         */
        public String join(List<Integer> list) {
            if (list.isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size() - 1; i++) {
                sb.append(list.get(i)).append(StringDecoder.decode("", ""));
            }
            return sb.append(list.get(list.size() - 1)).toString();
        }

        @Override
        public void onSuccess(Object result) {
            // The cast holds because doInBackground returns an Integer on both of its paths.
            Integer number = (Integer) result;
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + number);
            // Setting the count last is what unlocks the query methods, since they return early
            // while it is -1.
            cameraCount = number.intValue();
            if (callback != null) {
                callback.onResult(Boolean.TRUE);
            }
        }
    }

    /**
     * True when the id is in one list and at least one other list is non-empty. For example, with
     * back [0], front [] and external [2], id 0 is true but id 2 is also true.
     */
    public boolean hasAlternative(int id) {
        if (cameraCount == -1 || backIds == null || frontIds == null || externalIds == null) {
            return false;
        }
        if (backIds.contains(Integer.valueOf(id))) {
            return !frontIds.isEmpty() || !externalIds.isEmpty();
        } else if (frontIds.contains(Integer.valueOf(id))) {
            return !externalIds.isEmpty() || !backIds.isEmpty();
        } else if (externalIds.contains(Integer.valueOf(id))) {
            return (backIds.isEmpty() && frontIds.isEmpty()) ? false : true;
        } else {
            return false;
        }
    }

    /**
     * True when the id's own facing list holds more than one camera: back [0, 2] makes both 0 and
     * 2 shared.
     */
    public boolean isShared(int id) {
        if (cameraCount == -1 || backIds == null || frontIds == null || externalIds == null) {
            return false;
        }
        if (backIds.contains(Integer.valueOf(id))) {
            return backIds.size() > 1;
        } else if (frontIds.contains(Integer.valueOf(id))) {
            return frontIds.size() > 1;
        } else if (externalIds.contains(Integer.valueOf(id))) {
            return externalIds.size() > 1;
        } else {
            return false;
        }
    }

    /**
     * True prefers front then back; false prefers back then front; external is next, then 0 when
     * every list is empty or null. For example, with back [] and front [1] and false, the result
     * is 1.
     */
    public int getDefaultId(boolean requiredFacing) {
        if (requiredFacing) {
            if (frontIds != null && !frontIds.isEmpty()) {
                return frontIds.get(0).intValue();
            }
            if (backIds != null && !backIds.isEmpty()) {
                return backIds.get(0).intValue();
            }
        } else if (backIds != null && !backIds.isEmpty()) {
            return backIds.get(0).intValue();
        } else {
            if (frontIds != null && !frontIds.isEmpty()) {
                return frontIds.get(0).intValue();
            }
        }
        if (externalIds == null || externalIds.isEmpty()) {
            return 0;
        }
        return externalIds.get(0).intValue();
    }

    /**
     * Ids in externalIds report FACING_EXTERNAL, which includes cameras that scanCameras filed
     * there from unknown facing.
     */
    public CameraDevice.Facing getFacing(int id) {
        if (cameraCount != -1 && backIds != null && frontIds != null && externalIds != null) {
            if (backIds.contains(Integer.valueOf(id))) {
                return CameraDevice.Facing.FACING_BACK;
            }
            if (frontIds.contains(Integer.valueOf(id))) {
                return CameraDevice.Facing.FACING_FRONT;
            }
            if (externalIds.contains(Integer.valueOf(id))) {
                return CameraDevice.Facing.FACING_EXTERNAL;
            }
        }
        return CameraDevice.Facing.FACING_UNKNOWN;
    }

    /**
     * True only for the first id in its list, the same id that getDefaultId would pick for that
     * facing.
     */
    public boolean isFirstInFacing(int cameraId) {
        if (cameraCount == -1 || backIds == null || frontIds == null || externalIds == null) {
            return false;
        }
        if (backIds.contains(Integer.valueOf(cameraId))) {
            return backIds.indexOf(Integer.valueOf(cameraId)) == 0;
        } else if (frontIds.contains(Integer.valueOf(cameraId))) {
            return frontIds.indexOf(Integer.valueOf(cameraId)) == 0;
        } else if (!externalIds.contains(Integer.valueOf(cameraId))) {
            return false;
        } else {
            return externalIds.indexOf(Integer.valueOf(cameraId)) == 0;
        }
    }
}
