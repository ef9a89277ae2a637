/*
 * Adds a photo-resolution button to the camera UI host and opens a resolution popup when the
 * button is tapped. The constructor sets the button's icon from the stored resolution for this
 * module's label and installs a click listener. onClick logs an action, closes other popups and
 * builds a new ResolutionPopup for the current camera with a StartCaptureCallback. The popup field
 * is shared by getViews, hide and isAvailable, so the popup's buttons count as module views while
 * it shows.
 */
package app.camera.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

import camera.CameraDevice;
import app.ads.AdConfig;
import controller.CameraController;
import app.camera.StartCaptureCallback;
import app.tracker.EventReporter;
import app.popup.ResolutionPopup;
import text.TextUtil;
import app.device.ClickUtils;
import galdator.hd.camera.R;

public class PhotoScaleModule extends CameraUiHost implements View.OnClickListener {
    public static final int DEFAULT = 0;
    /**
     * Null when the layout has no resolution view; every method that touches it checks for null
     * first.
     */
    public final ImageButton scaleButton = rootView.findViewById(R.id.resolution);
    /**
     * Replaced on each click of the button and stays null until the first one.
     */
    public ResolutionPopup scalePopup;

    @Override
    public List<View> getViews() {
        List<View> allViews = super.getViews();
        if (scaleButton != null) {
            allViews.add(scaleButton);
        }
        // The popup's buttons are listed only while it is showing, so a dismissed popup adds
        // nothing.
        if (scalePopup != null && scalePopup.isShowing()) {
            allViews.addAll(scalePopup.buttons);
        }
        return allViews;
    }

    @Override
    public void hide() {
        super.hide();
        if (scalePopup != null) {
            scalePopup.popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resolution) {
            final int cameraId = controller.getCameraId();
            CameraDevice.Facing value = cameraEngine.cameraIds.getFacing(cameraId);
            if (value == CameraDevice.Facing.FACING_FRONT) {
                EventReporter.trackStartAction(EventReporter.instance, AdConfig.moduleName,
                        TextUtil.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            } else if (value == CameraDevice.Facing.FACING_BACK) {
                EventReporter.trackStartAction(EventReporter.instance, AdConfig.moduleName,
                        TextUtil.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            }
            hidePopups();
            // A new popup is built on every click, after hidePopups has closed any popup that is
            // open.
            scalePopup = new ResolutionPopup(controller.activity, cameraId, new StartCaptureCallback(PhotoScaleModule.this, value));
            scalePopup.show(v, controller.engine.orientation);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (scaleButton != null) {
            scaleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public PhotoScaleModule(CameraController controller,
                            ViewGroup parent) {
        super(controller, parent);
        // Without the button there is no icon to set and no listener to install, so setup stops
        // here.
        if (scaleButton == null) {
            return;
        }
        updateScaleIcon(cameraSettings.getResolution(getLabel()));
        ClickUtils.setSafeClickListener(scaleButton, this);
    }

    @Override
    public String getLabel() {
        return AdConfig.decodeString("", "");
    }

    @Override
    public boolean isAvailable() {
        if (!super.isAvailable()) {
            // An open popup keeps the module available even when the parent reports it
            // unavailable.
            if (scalePopup == null || !scalePopup.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_photo;
    }

    @Override
    public boolean canOpen() {
        return true;
    }

    public void updateScaleIcon(String scale) {
        if (scaleButton == null) {
            return;
        }
        // Stays -1 when no key matches, and -1 falls through to the 4:3 icon below.
        int index = -1;

        // Match the scale key by hash code first, then confirm with equals
        switch (scale.hashCode()) {
            case 48936:
                if (scale.equals(AdConfig.decodeString("", ""))) {
                    index = 1;
                }
                break;
            case 51821:
                if (scale.equals(AdConfig.decodeString("", ""))) {
                    index = 3;
                }
                break;
            case 1513508:
                if (scale.equals(AdConfig.decodeString("", ""))) {
                    index = 0;
                }
                break;
            case 2201263:
                if (scale.equals(AdConfig.decodeString("", ""))) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        // Index 0 gives 16:9, 1 gives 1:1, 2 gives full screen, and anything else (3 or the
        // unmatched -1) gives 4:3.
        int resId = index != 0
                ? index != 1 ? index != 2 ? R.drawable.ic_photo_scale_4_3 : R.drawable.ic_photo_scale_full
                : R.drawable.ic_photo_scale_1_1 : R.drawable.ic_photo_scale_16_9;
        scaleButton.setImageResource(resId);
        // The tag keeps the raw key, even one that matched no case.
        scaleButton.setTag(scale);
    }

}
