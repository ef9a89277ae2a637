/*
 * Reads an opened camera's exposure settings once, at construction, from the parameters the device
 * returns: the compensation range and step, and the ISO values as a list. All fields are final, so
 * they keep the values from the moment the object was built. Only the current compensation is read
 * again, through getExposure.
 */
package camera;

import android.hardware.Camera;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// The exposure settings of an opened camera: the ISO values it offers and its exposure compensation range.
public class CameraParameters {
    public static final String TAG = "CameraParameters";

    public final CameraDevice device;
    public final List<String> isoValues;
    public final int minExposure;
    public final int maxExposure;
    public final float exposureStep;

    public CameraParameters(CameraDevice device) {
        this.device = device;
        Camera.Parameters parameters = device.getParameters();
        this.minExposure = parameters.getMinExposureCompensation();
        this.maxExposure = parameters.getMaxExposureCompensation();
        this.exposureStep = parameters.getExposureCompensationStep();
        // The ISO list comes from the "iso-values" key, or from "iso-mode-values" when that is
        // empty or absent. If both are empty, isoValues is null rather than an empty list.
        String values = parameters.get("iso-values");
        if (TextUtils.isEmpty(values)) {
            values = parameters.get("iso-mode-values");
        }
        if (TextUtils.isEmpty(values)) {
            this.isoValues = null;
        } else {
            List<String> list = new ArrayList<>();
            // Entries are trimmed and blank ones are dropped, so "auto, 100,,200" gives [auto,
            // 100, 200].
            for (String value : values.split(",")) {
                if (!value.trim().isEmpty()) {
                    list.add(value.trim());
                }
            }
            this.isoValues = list;
        }
    }

    /**
     * Asks the device on each call instead of keeping a value, unlike the range fields above.
     */
    public float getExposure() {
        return device.getExposureCompensation();
    }
}
