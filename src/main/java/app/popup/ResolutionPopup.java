/*
 * Shows a full-width popup of four image buttons below an anchor view and reports which one the
 * user picks. Each button is tagged with one of the four tag constants. Tapping an unselected
 * button dismisses the popup and passes its tag to the callback. show() rebuilds the content on
 * every call: it uses stored config for the camera to decide whether the third and fourth buttons
 * are made visible, and it highlights the button whose tag matches the anchor's tag. It also gives
 * the anchor a background that onDismiss removes.
 */
package app.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import app.ads.AdConfig;
import app.camera3.LogMessages;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DensityUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import galdator.hd.camera.R;

public class ResolutionPopup implements PopupWindow.OnDismissListener,View.OnClickListener {
    public static final String tagResolution1 = AdConfig.decodeString("", "");
    public static final String tagResolution2 = AdConfig.decodeString("", "");
    public static final String tagResolution3 = AdConfig.decodeString("", "");
    public static final String tagResolution4 = AdConfig.decodeString("", "");

    public final Context context;
    public final int cameraId;
    public final Callback<String> listener;
    /**
     * Refilled on each show() in the order first to fourth button, so index 0 is always the first
     * button after a show.
     */
    public final List<View> buttons = new ArrayList<>(4);

    public final PopupWindow popupWindow;
    /**
     * Set by show() and read by onDismiss; it is null until the first show, and onDismiss checks
     * for that.
     */
    public View anchorView;

    public ResolutionPopup(Context context, int cameraId, Callback<String> listener) {
        this.context = context;
        this.cameraId = cameraId;
        this.listener = listener;
        popupWindow = new PopupWindow(context);
        // Color value 0 is a fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dismissal, by a tap outside or by onClick, goes through onDismiss, which strips
        // the anchor background that show() set.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Registers this object as click handler through ClickUtils2 and stores the tag that onClick
     * later hands to the listener. It rotates the icon by the given degrees so the icons follow
     * the device orientation.
     */
    public final ImageButton createButton(View root, int id, String tag,int rotation){
        ImageButton button = root.findViewById(id);
        ClickUtils2.setSafeClickListener(button, this);
        button.setTag(tag);
        button.setRotation(rotation);
        return button;
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    public void show(View anchorView, int rotation) {
        this.anchorView = anchorView;
        // A fresh view tree is inflated on every call, so tint and selection from an earlier show
        // do not carry over.
        View root = LayoutInflater.from(context).inflate(R.layout.view_resolution, null);
        // Without clearing, the list would grow by four entries on each show.
        this.buttons.clear();
        this.buttons.add(createButton(root, R.id.resolution_1, tagResolution1,rotation));
        this.buttons.add(createButton(root, R.id.resolution_2, tagResolution2,rotation));
        this.buttons.add(createButton(root, R.id.resolution_3, tagResolution3,rotation));
        this.buttons.add(createButton(root, R.id.resolution_4, tagResolution4,rotation));
        // The key is a decoded prefix followed by the camera id, so each camera has its own value.
        // The default is -1 when the key is absent, so only a stored 0 makes the third button
        // visible.
        int resolution3State = ConfigManager.getInstance().getInt(AdConfig.decodeString("", "")+this.cameraId,-1);
        if (resolution3State == 0){
            ((ImageButton)root.findViewById(R.id.resolution_3)).setVisibility(View.VISIBLE);
        }
        // Entries are separated by a decoded separator, and each is expected to be "width height".
        String supportedSizes = ConfigManager.getInstance().getString(LogMessages.toIntMessage(this.cameraId));
        for (String size : supportedSizes.split(AdConfig.decodeString("", ""))){
            String[] split = size.split(" ");
            // Entries without exactly two space-separated parts are skipped; a non-numeric part
            // makes parseInt throw, and this method does not catch it.
            if (split.length != 2) continue;
            // The cast applies to the width only, so the division is done in float: 1920 over 1080
            // gives 1.7777778.
            float v = (float) Integer.parseInt(split[0])/Integer.parseInt(split[1]);
            // 1.7777778 is 16/9, so a 16:9 size such as 1920 1080 does not qualify, while 2400
            // 1080 (2.22) shows the fourth button and stops the scan.
            if (v > 1.7777778f){
                ((ImageButton)root.findViewById(R.id.resolution_4)).setVisibility(View.VISIBLE);
                break;
            }
        }

        Object anchorViewTag = this.anchorView.getTag();
        if (anchorViewTag != null) {
            // The anchor's tag must be a String, or this cast throws.
            String tag = (String) anchorViewTag;
            int id;
            if (tag.equals(tagResolution1)) {
                id = R.id.resolution_1;
            } else if (tag.equals(tagResolution3)) {
                id = R.id.resolution_3;
            } else if (tag.equals(tagResolution4)) {
                id = R.id.resolution_4;
            } else {
                // tagResolution2 and any other tag select the second button
                id = R.id.resolution_2;
            }
            if (id != -1){
                ImageButton imageButton = root.findViewById(id);
                // The selected button gets the red tint and the selected state; onClick ignores
                // selected views, so tapping the current choice leaves the popup open.
                imageButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.red_fc2048)));
                imageButton.setSelected(true);
            }
        }
        popupWindow.setContentView(root);
        // The vertical offset in dp depends on rotation: 0 gives 14, 90 gives 23.1, 180 gives
        // -16.8 and 270 gives -25.2. Any other value keeps 14.
        float offset = 14.0f;
        if (rotation == 90) {
            offset = 23.1f;
        } else if (rotation == 180) {
            offset = -16.8f;
        } else if (rotation == 270) {
            offset = -25.2f;
        }
        int trailingComponent = DensityUtils.dpToPx(offset);
        popupWindow.showAsDropDown(anchorView, 0, trailingComponent);
        // The highlight is applied after showing and undone by onDismiss.
        anchorView.setBackgroundResource(R.drawable.shape_bg_fillet_5);
    }

    @Override
    public void onDismiss() {
        if (this.anchorView != null) {
            this.anchorView.setBackground(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()){
            return;
        }
        // The popup is closed before the listener runs, and a null listener just closes it.
        this.popupWindow.dismiss();
        if (listener != null) {
            listener.accept((String) v.getTag());
        }
    }
}
