/*
 * Routes UI and storage callbacks through one class, with the stored kind and target choosing what
 * each call does, in the same way as CallbackDispatcher. Only onResult switches on kind. Kind 2
 * decides whether the camera screen shows its switch row, a single bottom-right button, or
 * neither. Any other kind finishes an aspect-ratio state task. apply records dropped-event counts
 * from a database cursor, and onCanceled only checks that its owner is present.
 */
package app.upgrade;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;

import app.camera.CameraController;
import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.overlay.AspectRatioHelper;

import app.ads.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import app.storage.EventStore;

import app.tracker.EventReporter;

import app.callbacks.LogHelper;

import filter.FilterAdapter;

import java.util.Locale;
import java.util.Objects;

import logging.Logger;

import lib.commons.utils.AppContext;

import app.metrics.LogEventDropped;

import app.encoding.Encoding;

import galdator.hd.camera.R;

import listeners.UpdateStatusListener;

public final class UiCallback implements
        UpdateStatusListener,
        EventStore.CursorFunction,
        AppContext.Callback,
        FilterAdapter.OnFilterSelectedListener {

    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCanceled(boolean status) {
        UpgradeBase owner = (UpgradeBase) target;
        Intrinsics.checkNotNullParameter(owner, "");
    }

    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            // Nothing changes unless the current panel, its rootView, the bottom_right button and
            // the ll_switch view all exist.
            case 2:
                CameraController controller = (CameraController) target;
                PanelApi panel = controller.currentModePanel;
                if (panel != null) {
                    View rootView = ((CameraUiHost) panel).rootView;
                    if (rootView != null) {
                        ImageButton button = (ImageButton) rootView.findViewById(R.id.bottom_right);
                        View switchView = ((CameraUiHost) controller.currentModePanel).rootView.findViewById(R.id.ll_switch);
                        if (button != null && switchView != null) {
                            int cameraId = controller.getCameraId();
                            boolean facingSwitchable = controller.engine.cameraIds.hasAlternative(cameraId);
                            boolean lensSwitchable = controller.engine.cameraIds.isShared(cameraId);
                            // With both a facing alternative and a shared lens, the switch row is
                            // shown and the button hidden. With only a facing alternative, the
                            // button shows ic_photo_switch. With only a shared lens, the button
                            // shows the lens icon. With neither, both are hidden. For example,
                            // facing true and lens false gives a visible button with
                            // ic_photo_switch.
                            if (!facingSwitchable || !lensSwitchable) {
                                // 8 is View.GONE and 0 is View.VISIBLE. Disabling the view as well
                                // stops it from taking clicks.
                                switchView.setVisibility(8);
                                switchView.setEnabled(false);
                                int icon;
                                if (facingSwitchable) {
                                    button.setVisibility(0);
                                    button.setEnabled(true);
                                    icon = R.drawable.ic_photo_switch;
                                    button.setImageResource(icon);
                                    return;
                                }
                                if (lensSwitchable) {
                                    String moduleName = AdConfig.moduleName;
                                    String key;
                                    String encoded;
                                    String lowerCase;
                                    // The logged module label is either a decoded constant or
                                    // AdConfig.moduleName lowercased with Locale.ROOT, so the
                                    // label does not depend on the device locale.
                                    if (Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                                        key = "";
                                        encoded = "";
                                        lowerCase = AdConfig.decodeString(encoded, key);
                                    } else if (!Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                                        lowerCase = AdConfig.moduleName.toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNull(lowerCase, AdConfig.decodeString("", ""));
                                    } else {
                                        key = "";
                                        encoded = "";
                                        lowerCase = AdConfig.decodeString(encoded, key);
                                    }
                                    EventReporter reporter = EventReporter.INSTANCE;
                                    String eventName = AdConfig.decodeString("", "");
                                    // A "lens" event is logged whenever a lens-related control is
                                    // about to be shown.
                                    LogHelper.logEvent("", "", new StringBuilder(), lowerCase, reporter, "lens", eventName);
                                    button.setVisibility(0);
                                    button.setEnabled(true);
                                    icon = R.drawable.ic_photo_lens2_big;
                                    button.setImageResource(icon);
                                    return;
                                }
                            } else {
                                String moduleName = AdConfig.moduleName;
                                String key;
                                String encoded;
                                String lowerCase;
                                if (Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                                    key = "";
                                    encoded = "";
                                    lowerCase = AdConfig.decodeString(encoded, key);
                                } else if (!Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                                    lowerCase = AdConfig.moduleName.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNull(lowerCase, AdConfig.decodeString("", ""));
                                } else {
                                    key = "";
                                    encoded = "";
                                    lowerCase = AdConfig.decodeString(encoded, key);
                                }
                                EventReporter reporter = EventReporter.INSTANCE;
                                String eventName = AdConfig.decodeString("", "");
                                LogHelper.logEvent("", "", new StringBuilder(), lowerCase, reporter, "lens", eventName);
                                switchView.setVisibility(0);
                                switchView.setEnabled(true);
                            }
                            // Reached after the switch row is shown, when both options exist, and
                            // when neither option exists. In both cases the single button is
                            // hidden.
                            button.setVisibility(8);
                            button.setEnabled(false);
                        }
                    }
                }
                return;
            default:
                // The state is set to 3 on the outer helper and its pendingRequest is cleared. The
                // Boolean result is not used.
                AspectRatioHelper.StateTask stateTask = (AspectRatioHelper.StateTask) target;
                Boolean flag = (Boolean) obj;

                AspectRatioHelper fsMode = stateTask.outer;
                fsMode.state = 3;
                fsMode.pendingRequest = null;
                Logger.log(AspectRatioHelper.StateTask.TAG, AdConfig.decodeString("", "") + stateTask);
        }
    }
}
