/*
 * Holds a single target whose type depends on the callback used. A beauty slider change updates
 * the smoothing filter and its saved strength, and a database step clears dropped-event rows and
 * stamps the metrics upload time. Other paths process each key of an owner, add the installation
 * auth header to a Firebase request, forward analytics events, restyle the video controls on
 * recording-state changes, and route in-app update results to the UpgradeManager's listeners.
 * Calling a method on an instance built for a different one fails with ClassCastException.
 */
package app.callbacks;

import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.camera3.FilterGLSurfaceView;

import app.device.ConfigManager;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.camera.CameraController;

import app.filter.FilterType;

import app.filter.GpuFilter;
import app.filter.SmoothBlurFilter;

import app.storage.w_2;

import java.net.HttpURLConnection;
import java.util.Objects;

import lib.commons.utils.AppContext;

import callbacks.UpdateProgressCallback;
import listeners.UpdateStatusListener;

import app.camera.module.BeautyModule;
import app.camera.module.VideoModule;

import app.ui.popup.ProgressCallback;

import galdator.hd.camera.R;

public final class RecordingUiCallback implements androidx.activity.result.ActivityResultCallback, k5.b_2.a_2, w_2.b_2, z8.a_2, c7.h_2, AppContext.Callback, ProgressCallback {
    public final Object target;

    public RecordingUiCallback(Object target) {
        this.target = target;
    }

    @Override
    public void showProgress(int progress) {
        BeautyModule beautyModule = (BeautyModule) this.target;
        FilterType filterType = FilterType.SMOOTH;
        // Zero turns smoothing off completely: the dots are hidden (GONE), a strength of 0 is
        // stored, and the filter is removed from the GL view rather than kept at zero strength.
        if (progress == 0) {
            View view = beautyModule.smoothDots;
            if (view != null) {
                view.setVisibility(8);
            }
            ConfigManager.getInstance().putFloat("SMOOTH", 0.0f);
            FilterGLSurfaceView filterGLSurfaceView = beautyModule.filterView;
            if (filterGLSurfaceView != null) {
                filterGLSurfaceView.removeFilter(filterType);
                return;
            }
            return;
        }
        View view2 = beautyModule.smoothDots;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        // Slider values map linearly to strength; for example, 40 becomes 0.4f, which is both
        // stored under SMOOTH and applied to the filter.
        float strength = progress / 100.0f;
        ConfigManager.getInstance().putFloat("SMOOTH", strength);
        FilterGLSurfaceView filterGLSurfaceView2 = beautyModule.filterView;
        if (filterGLSurfaceView2 != null) {
            // The filter is prepared on first use, because the registry only holds filters already
            // added to the view.
            if (!filterGLSurfaceView2.getGroupFilter().registry.containsKey(filterType)) {
                beautyModule.filterView.prepareFilter(filterType);
            }
            GpuFilter gpuFilter = beautyModule.filterView.getGroupFilter().registry.get(filterType);
            // Strength is only set when the registered filter is a SmoothBlurFilter; a filter of
            // any other type is left unchanged.
            if (gpuFilter instanceof SmoothBlurFilter) {
                ((SmoothBlurFilter) gpuFilter).setSmoothness(strength);
            }
        }
    }

    @Override
    public Object apply(Object value) {
        w_2 store = (w_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) value;
        z4.a_2 constant = w_2.k;
        Objects.requireNonNull(store);
        // Clears every dropped-event row, then records the value of store.g.a() as the last
        // metrics upload time; both statements run on the database passed in.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.g.a()).execute();
        return null;
    }

    @Override
    public Object e() {
        i5.m_2 owner = (i5.m_2) this.target;
        // Calls owner.c.a with 1 for each key returned by owner.b.u(), then returns null as the
        // callback result.
        for (c5.p_2 key : owner.b.u()) {
            owner.c.a(key, 1);
        }
        return null;
    }

    @Override
    public c7.i_2 g(Object value) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
        s9.k_2 tokenResult = (s9.k_2) value;
        int[] values = com.google.firebase.remoteconfig.internal.d_2.p;
        // The installations token from the token result becomes the auth header on the connection
        // before a task from c7.l_2.e(null) is returned.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.a());
        return c7.l_2.e(null);
    }

    /**
     * Forwards the event name and bundle unchanged to the target's b member.
     */
    @Override
    public void b(String name, Bundle bundle) {
        ((x8.c_2) this.target).b.b(name, bundle);
    }

    @Override
    public void onResult(Object value) {
        CameraController cameraController = (CameraController) this.target;
        Boolean enabled = (Boolean) value;
        String tag = CameraController.TAG;
        Objects.requireNonNull(cameraController);
        // Null or false does nothing. True restyles the controls, and the cast assumes the current
        // mode panel is a VideoModule.
        if (Boolean.TRUE.equals(enabled)) {
            VideoModule videoModule = (VideoModule) cameraController.currentModePanel;
            ImageButton imageButton = videoModule.bottomRightButton;
            // Skipped until both the button and the time text view exist.
            if (imageButton != null && videoModule.timeText != null) {
                // A paused recording uses the paused icon and the dimmed 60 color variants; an
                // active recording uses the recording icon and the full-strength colors.
                if (videoModule.host.captureController.isRecordingPaused()) {
                    imageButton.setImageResource(R.drawable.ic_video_paused);
                    TextViewCompat.setCompoundDrawableTintList(videoModule.timeText, ColorStateList.valueOf(ContextCompat.getColor(videoModule.host.activity, R.color.red_fc2048_60)));
                    videoModule.timeText.setTextColor(ContextCompat.getColor(videoModule.host.activity, R.color.white_fff_60));
                    return;
                }
                imageButton.setImageResource(R.drawable.ic_video_recording);
                TextViewCompat.setCompoundDrawableTintList(videoModule.timeText, ColorStateList.valueOf(ContextCompat.getColor(videoModule.host.activity, R.color.red_fc2048)));
                videoModule.timeText.setTextColor(ContextCompat.getColor(videoModule.host.activity, R.color.white_fff));
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        UpgradeManager upgradeManager = (UpgradeManager) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        Objects.requireNonNull(upgradeManager);
        upgradeManager.log("update  result = " + result.toString());
        // result code: -1 accepted, 0 canceled, 1 failed
        int resultCode = result.getResultCode();
        // Each handled code clears whichever of the immediate and flexible flags is set. Accepted
        // and canceled also notify a listener, passing true for an immediate update and false for
        // a flexible one. Code 1 only clears the flags, and any other code changes nothing.
        if (resultCode != -1) {
            if (resultCode != 0) {
                if (resultCode == 1) {
                    if (upgradeManager.immediateStarted) {
                        upgradeManager.immediateStarted = false;
                    }
                    if (upgradeManager.flexibleStarted) {
                        upgradeManager.flexibleStarted = false;
                        return;
                    }
                    return;
                }
                return;
            }
            // Canceled goes to upgradeListener.onCanceled; if both flags are set, both calls are
            // made, immediate first.
            if (upgradeManager.immediateStarted) {
                upgradeManager.immediateStarted = false;
                UpdateStatusListener updateStatusListener = upgradeManager.upgradeListener;
                if (updateStatusListener != null) {
                    updateStatusListener.onCanceled(true);
                }
            }
            if (upgradeManager.flexibleStarted) {
                upgradeManager.flexibleStarted = false;
                UpdateStatusListener updateStatusListener2 = upgradeManager.upgradeListener;
                if (updateStatusListener2 != null) {
                    updateStatusListener2.onCanceled(false);
                    return;
                }
                return;
            }
            return;
        }
        // Accepted goes to progressCallback.onAccepted in the same order; a missing callback only
        // skips the notification, and the flags are still cleared.
        if (upgradeManager.immediateStarted) {
            upgradeManager.immediateStarted = false;
            UpdateProgressCallback updateProgressCallback = upgradeManager.progressCallback;
            if (updateProgressCallback != null) {
                updateProgressCallback.onAccepted(true);
            }
        }
        if (upgradeManager.flexibleStarted) {
            upgradeManager.flexibleStarted = false;
            UpdateProgressCallback updateProgressCallback2 = upgradeManager.progressCallback;
            if (updateProgressCallback2 != null) {
                updateProgressCallback2.onAccepted(false);
            }
        }
    }
}
