/*
 * Short-clip video mode screen that binds the shared layout controls and a hint and circular
 * recording progress bar. The hint is formatted with the number 15, and the progress bar gets a
 * maximum of 15000. The mode list is built on first request and then cached. Quality options
 * depend on the current camera's facing: one entry for the front camera, two otherwise.
 * updateModeUi ties the recording state to the hint, hiding the hint while the given flag is true.
 */
package app.camera.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdConfig;
import controller.CameraController;
import app.device.DeviceInfo;
import camera.CameraDevice;
import galdator.hd.camera.R;
import galdator.hd.camera.widget.CustomCircleProgressBar;

public class ShortVideoModule extends BaseModule {
    /**
     * Filled on the first getModes call; later calls return this same list instance, so a caller
     * that edits it changes what later calls see.
     */
    public List<String> modes;
    public final ImageButton menuButton;
    public final ImageButton settingsButton;
    public final ImageButton shootButton;
    public final ImageButton bottomRightButton;
    public final View switchLayout;
    public final TextView videoTimeView;
    public final TextView hintView;
    public final CustomCircleProgressBar recordingProgress;
    /**
     * Refers to the same view as recordingProgress, so both are null together when the layout
     * lacks R.id.pb_recording.
     */
    public final CustomCircleProgressBar progressBar;

    public ShortVideoModule(CameraController controller, ViewGroup contentView) {
        super(controller, contentView);

        menuButton = rootView.findViewById(R.id.menu);
        settingsButton = rootView.findViewById(R.id.settings);
        shootButton = rootView.findViewById(R.id.shoot);
        bottomRightButton = rootView.findViewById(R.id.bottom_right);
        switchLayout = rootView.findViewById(R.id.ll_switch);
        videoTimeView = rootView.findViewById(R.id.video_time);
        hintView = rootView.findViewById(R.id.tv_hint);
        // The layout may not contain the hint, in which case findViewById returns null and no text
        // is set; the number is formatted with the locale from DeviceInfo.
        if (hintView != null) {
            hintView.setText(String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), 15));
        }
        recordingProgress = rootView.findViewById(R.id.pb_recording);
        progressBar = recordingProgress;
        // Only set when the progress bar exists in the layout.
        if (recordingProgress != null) {
            recordingProgress.setMaxProgress(15000);
        }
    }

    @Override
    public List<String> getModes() {
        if (modes == null) {
            modes = new ArrayList<>();
            Collections.addAll(modes,
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""));
        }
        return modes;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_video_short;
    }

    @Override
    public List<View> getVisibleViews() {
        // Starts from the base list and appends only the views this layout actually contains;
        // absent views are null and skipped.
        List<View> visibleViews = super.getVisibleViews();
        View[] addViews = {videoTimeView, hintView, recordingProgress};
        for (View addView : addViews) {
            if (addView != null) {
                visibleViews.add(addView);
            }
        }
        return visibleViews;
    }

    @Override
    public void updateModeUi(boolean visible) {
        // The flag goes straight to setRecordingState with true as its second argument. The hint
        // becomes INVISIBLE, keeping its layout space, when the flag is true, and VISIBLE
        // otherwise.
        setRecordingState(visible, true);
        if (hintView != null) {
            hintView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public List<String> getQualityOptions() {
        CameraDevice cameraDevice = controller.engine.cameraDevice;
        // A null cameraDevice, such as before the camera is opened, falls into the else branch and
        // gets the two-entry list.
        if (cameraDevice != null && cameraDevice.getFacing() == CameraDevice.Facing.FACING_FRONT) {
            List<String> qualityOptions = new ArrayList<>(1);
            Collections.addAll(qualityOptions,
                    AdConfig.decodeString("", "")
            );
            return qualityOptions;
        } else {
            List<String> qualityOptions = new ArrayList<>(2);
            Collections.addAll(qualityOptions,
                    AdConfig.decodeString("", "")
                    , AdConfig.decodeString("", "")
            );
            return qualityOptions;
        }
    }
}
