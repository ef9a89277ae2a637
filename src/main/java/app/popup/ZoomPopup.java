/*
 * Builds a zoom control popup for a camera controller. The constructor inflates the content once.
 * The seek bar is sized to the helper's maxZoom and starts at the device's current zoom level.
 * Three preset labels are formatted with 1, 3 and 5 and get click listeners. Rows for presets the
 * zoom ratio cannot reach are hidden. Seek bar changes go to the supplied listener and dismissal
 * goes to the supplied dismiss listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.AdConfig;
import controller.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.debug.ActionClickListener;
import app.debug.ButtonClickListener;
import app.debug.SwitchClickListener;
import app.device.ClickUtils2;
import app.device.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import log.Logger;

import java.lang.reflect.Method;

import galdator.hd.camera.R;

public class ZoomPopup {
    public static final String logTag = AdConfig.decodeString("", "");

    public final Context context;
    public final AspectRatioHelper cameraParams;
    /**
     * cameraParams and zoomHelper refer to the same engine object.
     */
    public final AspectRatioHelper zoomHelper;
    public final SeekBar.OnSeekBarChangeListener seekListener;
    public final PopupWindow popupWindow;

    public TextView zoomValueText;
    public CheckedTextView oneXCheck,threeXCheck,fiveXCheck;
    public SeekBar zoomSeekBar;
    /**
     * Holds the same SeekBar as zoomSeekBar once createView succeeds.
     */
    public SeekBar seekBar;

    /**
     * Null when createView caught an exception.
     */
    public View contentView;

    public ZoomPopup(
            CameraController cameraController,
            PopupWindow.OnDismissListener dismissListener,
            SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        context = cameraController.activity;
        cameraParams = cameraController.engine;
        zoomHelper = cameraParams;
        seekListener = seekBarChangeListener;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        popupWindow.setOnDismissListener(dismissListener);
        // If the reflective call fails, the error is only printed and construction goes on with
        // the default behaviour.
        try {
            // Calls a non-public boolean setter of PopupWindow with false
            Method declaredMethod = PopupWindow.class.getDeclaredMethod(AdConfig.decodeString("", ""), Boolean.TYPE);
            Intrinsics.checkNotNull(declaredMethod,AdConfig.decodeString("", ""));
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(popupWindow, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last because createView reads context, cameraParams and seekListener, which are all
        // assigned above.
        contentView = createView();
    }

    public final View createView() {
        try {
            View root = LayoutInflater.from(context).inflate(R.layout.view_zoom, null);
            zoomValueText = root.findViewById(R.id.tv_zoom_value);
            zoomSeekBar = root.findViewById(R.id.asb_zoom);
            seekBar = zoomSeekBar;
            // The listener is detached while max and progress are set, so these programmatic
            // changes are not reported to seekListener. It is attached again right after.
            zoomSeekBar.setOnSeekBarChangeListener(null);
            zoomSeekBar.setMax(cameraParams.maxZoom);
            // With no camera device the bar starts at 0.
            int zoomIndex = cameraParams.cameraDevice != null ? cameraParams.cameraDevice.getZoomLevel() : 0;
            zoomSeekBar.setProgress(zoomIndex);
            zoomSeekBar.setOnSeekBarChangeListener(seekListener);
            oneXCheck = root.findViewById(R.id.tv_zoom_one);
            // The decoded format string gets the device locale and the float 1; the next two
            // labels use 3 and 5.
            oneXCheck.setText(String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), 1f));
            // Each preset gets its own listener object built from this popup and an int.
            ClickUtils2.setSafeClickListener(oneXCheck,new SwitchClickListener(this,1));
            threeXCheck = root.findViewById(R.id.tv_zoom_three);
            threeXCheck.setText(String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), 3f));
            ClickUtils2.setSafeClickListener(threeXCheck, new ButtonClickListener(this,2));
            fiveXCheck = root.findViewById(R.id.tv_zoom_five);
            fiveXCheck.setText(String.format(DeviceInfo.getLocale(),  AdConfig.decodeString("", ""), 5f));
            ClickUtils2.setSafeClickListener(fiveXCheck, new ActionClickListener(this,1));
            float maxZoomRatio = cameraParams.getZoomRatio();
            // For example, a ratio of 2.0 hides both the 3x and 5x rows, 4.0 hides only the 5x
            // row, and 5.0 or more keeps all three.
            if (maxZoomRatio < 3) {
                root.findViewById(R.id.ll_zoom_three).setVisibility(View.GONE);
                root.findViewById(R.id.ll_zoom_five).setVisibility(View.GONE);
            } else if (maxZoomRatio < 5) {
                root.findViewById(R.id.ll_zoom_five).setVisibility(View.GONE);
            }
            return root;
        } catch (Exception e) {
            // Any failure while building is logged and turned into a null view, so the constructor
            // does not throw.
            Logger.error(logTag, AdConfig.decodeString("", ""), e, false);
            return null;
        }
    }
}
