/*
 * Declares the hooks a camera preview component implements: attachViews receives the
 * CameraActivity, preview container, module picker and full-screen flag, and the other methods
 * mirror activity lifecycle, configuration, permission, back, touch and key callbacks.
 */
package app.camera;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import lib.commons.utils.AppContext;

import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.widget.ModulePicker;

// 相机预览接口
public interface CameraPreviewListener {

    void attachViews(CameraActivity activity, ViewGroup previewContainer, ModulePicker modulePicker,
                     boolean isFullScreen);

    void reset();

    void onStart();

    void onViewDestroyed();

    void onResume();

    void onPause();

    void onStop();

    // 设备配置变化时回调
    void onConfigurationChanged(Configuration config);

    /**
     * The permission outcome comes back through the Boolean callback rather than as a return
     * value.
     */
    void requestPermission(AppContext.Callback<Boolean> callback);

    boolean onBackPressed();

    boolean dispatchTouchEvent(MotionEvent ev);

    void release();

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    void onDestroy();
}
