/*
 * Standard video mode screen with a resolution button whose icon and tag reflect the stored video
 * quality. Tapping that button builds a ToggleButtonPopup of four choices tied to the 2160P,
 * 1080P, 720P and 480P profile levels, each enabled or not from the camera's supported qualities.
 * The popup hands the chosen label to ResolutionCallback, which calls back into findBestQuality to
 * turn a profile level into a concrete supported quality string. While the popup is showing, its
 * buttons count as visible views and the module reports itself active. The mode list is built on
 * first request and then cached, and quality options vary with the camera's facing.
 */
package app.camera.module;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.CamcorderProfile;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ads.AdConfig;
import controller.CameraController;
import app.camera.overlay.ResolutionList;
import app.device.ClickUtils2;
import app.device.DensityUtils;
import app.callbacks.LogHelper;
import app.popup.ToggleButtonPopup;
import colors.ColorResolver;
import app.tracker.EventReporter;
import app.util.StringConcat;
import camera.CameraDevice;
import galdator.hd.camera.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoModule extends BaseModule implements View.OnClickListener {
    public static final String TAG = AdConfig.decodeString("", "");

    /**
     * Filled on the first getModes call and returned as the same instance afterwards.
     */
    public List<String> modes;

    /**
     * Most recently built resolution popup, replaced on every tap of the resolution button; null
     * until the first tap, which getVisibleViews and isActive both handle.
     */
    public ToggleButtonPopup resolutionPopup;

    public final ImageButton resolutionButton;
    public final ImageButton menuButton;
    public final ImageButton settingsButton;
    public final ImageButton shootButton;
    public final ImageButton bottomLeftButton;
    public final ImageButton bottomRightButton;
    public final View switchLayout;
    public final TextView videoTimeView;
    public final TextView timeView;
    public final TextView timeText;


    public VideoModule(CameraController controller, ViewGroup contentView) {
        super(controller, contentView);
        resolutionButton = rootView.findViewById(R.id.resolution);
        // setQualityIcon returns early when resolutionButton is null, so the button must be
        // assigned before this call, as it is just above.
        if (resolutionButton != null) {
            setQualityIcon(preferences.getVideoQuality());
            ClickUtils2.setSafeClickListener(resolutionButton, this);
        }

        menuButton = rootView.findViewById(R.id.menu);
        settingsButton = rootView.findViewById(R.id.settings);
        shootButton = rootView.findViewById(R.id.shoot);
        bottomLeftButton = rootView.findViewById(R.id.bottom_left);
        bottomRightButton = rootView.findViewById(R.id.bottom_right);
        switchLayout = rootView.findViewById(R.id.ll_switch);
        videoTimeView = rootView.findViewById(R.id.video_time);
        // timeView and timeText are aliases of videoTimeView, not separate views.
        timeView = videoTimeView;
        timeText = videoTimeView;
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
    public List<String> getQualityOptions() {
        CameraDevice cameraDevice = controller.engine.cameraDevice;
        // A null cameraDevice falls into the else branch and gets the two-entry list.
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

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_video;
    }

    @Override
    public List<View> getVisibleViews() {
        List<View> visibleViews = super.getVisibleViews();
        View[] addViews = {resolutionButton, videoTimeView};
        for (View addView : addViews) {
            if (addView != null) {
                visibleViews.add(addView);
            }
        }
        // The popup's buttons are only included while its window is actually showing.
        if (resolutionPopup != null && resolutionPopup.popupWindow.isShowing()) {
            visibleViews.addAll(resolutionPopup.buttons);
        }
        return visibleViews;
    }

    @Override
    public boolean isActive() {
        // The module counts as active if the base class says so or the resolution popup is
        // showing; a null popup or a dismissed one leaves only the base result.
        boolean active = super.isActive();
        if (!active) {
            if (resolutionPopup == null || !resolutionPopup.popupWindow.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resolution) {
            int cameraId = controller.getCameraId();
            // Facing is taken for the controller's current camera id. A value that is neither
            // front nor back reports no event here and makes the callback skip its reporting too.
            CameraDevice.Facing facing = cameraHelper.cameraIds.getFacing(cameraId);

            if (facing == CameraDevice.Facing.FACING_FRONT) {
                EventReporter.report(EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        StringConcat.build(new StringBuilder(), AdConfig.moduleName, "", ""),
                        null, 4);
            } else if (facing == CameraDevice.Facing.FACING_BACK) {
                EventReporter.report(EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        StringConcat.build(new StringBuilder(), AdConfig.moduleName, "", ""),
                        null, 4);
            }

            // Other popups are dismissed through hidePopups before the new one replaces
            // resolutionPopup.
            hidePopups();

            ToggleButtonPopup popup = new ToggleButtonPopup(controller.activity,
                    new ResolutionCallback(this, facing));
            resolutionPopup = popup;
            // Index 0 to 3 stands for 2160P, 1080P, 720P and 480P, the same order as the four
            // buttons below. Entries without a profile, or at any other profile level, leave every
            // flag unchanged.
            boolean[] isSupports = new boolean[4];
            List<String> supportedVideoQuality = cameraHelper.videoQualities.getSupported();
            if (supportedVideoQuality != null) {
                for (String videoQuality : supportedVideoQuality) {
                    CamcorderProfile profile = cameraHelper.getProfile(videoQuality);
                    if (profile == null) {
                        continue;
                    }
                    switch (profile.quality) {
                        case CamcorderProfile.QUALITY_2160P:
                            isSupports[0] = true;
                            break;
                        case CamcorderProfile.QUALITY_1080P:
                            isSupports[1] = true;
                            break;
                        case CamcorderProfile.QUALITY_720P:
                            isSupports[2] = true;
                            break;
                        case CamcorderProfile.QUALITY_480P:
                            isSupports[3] = true;
                            break;
                    }
                }
            }
            // The engine orientation is passed to every button and also chooses the drop-down
            // offset further down.
            int cameraOrientation = controller.engine.orientation;
            popup.anchor = v;
            View content = LayoutInflater.from(popup.context).inflate(R.layout.view_resolution_video, null);
            popup.buttons.clear();
            // Buttons are added in index order so that isSupports[i] and resolution_(i+1) describe
            // the same level.
            popup.buttons.add(popup.createButton(content, R.id.resolution_1, ToggleButtonPopup.KEY_2160P, isSupports[0], cameraOrientation));
            popup.buttons.add(popup.createButton(content, R.id.resolution_2, ToggleButtonPopup.KEY_1080P, isSupports[1], cameraOrientation));
            popup.buttons.add(popup.createButton(content, R.id.resolution_3, ToggleButtonPopup.KEY_720P, isSupports[2], cameraOrientation));
            popup.buttons.add(popup.createButton(content, R.id.resolution_4, ToggleButtonPopup.KEY_480P, isSupports[3], cameraOrientation));

            // Highlight the button of the currently selected quality
            Object tag = popup.anchor.getTag();
            // The anchor's tag is the label stored by setQualityIcon. Any value other than the
            // three explicit keys, including an empty string, highlights the 1080p button.
            if (tag != null) {
                String selected = (String) tag;
                int selectedId;
                if (selected.equals(ToggleButtonPopup.KEY_2160P)) {
                    selectedId = R.id.resolution_1;
                } else if (selected.equals(ToggleButtonPopup.KEY_720P)) {
                    selectedId = R.id.resolution_3;
                } else if (selected.equals(ToggleButtonPopup.KEY_480P)) {
                    selectedId = R.id.resolution_4;
                } else {
                    selectedId = R.id.resolution_2;
                }
                if (selectedId != -1) {
                    ImageButton button = content.findViewById(selectedId);
                    Context context = popup.context;
                    Object lock = ColorResolver.lock;
                    // The selected button is tinted with the red_fc2048 colour and also marked
                    // selected.
                    button.setImageTintList(ColorStateList.valueOf(ColorResolver.Impl.getColor(context,
                            R.color.red_fc2048)));
                    button.setSelected(true);
                }
            }
            popup.popupWindow.setContentView(content);
            // The offset depends on orientation: 90 gives 23.1 dp, 180 gives -16.8 dp, 270 gives
            // -25.2 dp, and any other value, including 0, gives 14.0 dp. DensityUtils.dpToPx then
            // converts it to pixels.
            int offsetY = DensityUtils.dpToPx(cameraOrientation == 90 ? 23.1F
                    : cameraOrientation == 180 ? -16.8F
                    : cameraOrientation == 270 ? -25.2F : 14.0F);
            popup.popupWindow.showAsDropDown(v, 0, offsetY);
            // The anchor button takes the rounded background while the popup is open.
            v.setBackgroundResource(R.drawable.shape_bg_fillet_5);
        }
    }

    public void setQualityIcon(String qualityStr) {
        if (resolutionButton == null) return;
        LogHelper.log("", "", new StringBuilder(), qualityStr, TAG);
        // getProfile may return null; quality then stays empty and falls through to the 1080p icon
        // below.
        CamcorderProfile profile = cameraHelper.getProfile(qualityStr);

        String quality = "";
        if (profile != null) {
            switch (profile.quality) {
                case CamcorderProfile.QUALITY_2160P:
                    quality = AdConfig.decodeString("", "");
                    break;
                case CamcorderProfile.QUALITY_1080P:
                    quality = AdConfig.decodeString("", "");
                    break;
                case CamcorderProfile.QUALITY_720P:
                    quality = AdConfig.decodeString("", "");
                    break;
                case CamcorderProfile.QUALITY_480P:
                    quality = AdConfig.decodeString("", "");
                    break;
            }
        }
        int iconRes;
        // The final else covers the 1080p label, an empty label and any unmatched one, so the icon
        // always gets some resource.
        if (quality.equals(AdConfig.decodeString("", ""))) {
            iconRes = R.drawable.ic_video_rez_4k;
        } else if (quality.equals(AdConfig.decodeString("", ""))) {
            iconRes = R.drawable.ic_video_rez_720p;
        } else if (quality.equals(AdConfig.decodeString("", ""))) {
            iconRes = R.drawable.ic_video_rez_480p;
        } else {
            iconRes = R.drawable.ic_video_rez_1080p;
        }
        resolutionButton.setImageResource(iconRes);
        // onClick reads this tag back to decide which popup button to highlight.
        resolutionButton.setTag(quality);
    }

    /**
     * Scans the supported strings and keeps the one whose profile is at the requested level with
     * the largest frame area. It returns an empty string when none matches or the list is empty.
     * Example: two 1080P entries of 1920x1080 (area 2073600) and 1440x1080 (area 1555200) yield
     * the first.
     */
    public final String findBestQuality(List<String> supportedVideoQuality, int quality) {
        String result = "";
        ResolutionList.Resolution max = null;
        for (String videoQuality : supportedVideoQuality) {
            CamcorderProfile profile = cameraHelper.getProfile(videoQuality);
            if (profile == null) {
                continue;
            }
            // The comparison is strict, so when two entries have the same area the earlier one
            // wins.
            if (profile.quality == quality && (max == null || max.width * max.height < profile.videoFrameWidth * profile.videoFrameHeight)) {
                max = new ResolutionList.Resolution(profile.videoFrameWidth, profile.videoFrameHeight);
                result = videoQuality;
            }
        }
        return result;
    }
}
