/*
 * Wraps a full-width PopupWindow for the camera menu and reacts when it closes. The constructor
 * configures the window and registers this object as its dismiss listener. On dismiss it clears
 * backgroundView's background, then compares settingAtOpen with a stored boolean preference and
 * asks the engine to refresh its settings only when the two differ.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ads.AdConfig;
import controller.CameraController;
import app.device.ConfigManager;

public class MenuPopup implements PopupWindow.OnDismissListener {

    public final CameraController host;
    public final MenuAdapter.MenuListener listener;
    public final Context context;
    public final PopupWindow popupWindow;
    public MenuAdapter menuAdapter;
    public View backgroundView;
    /**
     * Compared with the current preference in onDismiss; a mismatch means the setting changed
     * while the menu was open.
     */
    public boolean settingAtOpen;

    public MenuPopup(CameraController host, MenuAdapter.MenuListener listener) {

        this.host = host;
        this.context = host.activity;
        this.listener = listener;

        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside-touchable and focusable let a touch outside the window or the back key dismiss
        // it, which then runs onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {

        // backgroundView may be unset, so it is checked before its background is cleared.
        if (backgroundView != null) {
            backgroundView.setBackground(null);
        }
        ConfigManager mPrefs = ConfigManager.getInstance();
        boolean isShowHdrBackLit = mPrefs.preferences.getBoolean(AdConfig.decodeString("", ""), false);
        if (settingAtOpen != isShowHdrBackLit) {
            // The engine reloads its settings only on a change, so closing the menu untouched
            // costs nothing.
            this.host.engine.refreshSettings();
        }
    }

    /**
     * Reports whether the wrapped window is currently shown.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
