/*
 * Settings screen for capture options: it builds the list of setting rows from stored preferences
 * and the launch intent's extras, and reacts when a row is tapped. addSettingItems reads each
 * row's initial state from SettingsStore. onSettingSelected either toggles or reads the same
 * preference keys and logs a Settings analytics event, or opens a list or picker dialog whose
 * OptionSelectListener logs the chosen value. The audio control row first goes through a
 * permission helper that is created on demand, and permission results reach it through
 * onRequestPermissionsResult.
 */
package galdator.hd.camera.settings.activity;

import android.content.Intent;
import android.os.Bundle;

import app.camera.permission.LocationPermissionHelper;

import app.camera.settings.base.BaseSettingActivity;

import app.camera.settings.model.SettingItem;

import lib.base.analytics.AnalyticsTracker;

import lib.store.prefs.SettingsStore;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;

public final class CaptureSettingActivity extends BaseSettingActivity {
    public static final int INITIAL_VALUE;
    /**
     * Launch extras, set in onCreate and never null after it. addSettingItems reads
     * supports_face_detection from it and throws UninitializedPropertyAccessException if it runs
     * while this is still null.
     */
    public Bundle extrasBundle;
    /**
     * Created on the first audio-control tap made without permission and reused afterwards. It
     * stays null until then, and while null, permission results are not forwarded.
     */
    public LocationPermissionHelper audioControlHelper;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public int getTitleRes() {
        return R.string.capture_settings;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // With no extras an empty Bundle is used, so supports_face_detection reads as false and
        // the face detection row is left out.
        this.extrasBundle = extras == null ? new Bundle() : extras;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper permissionHelper = this.audioControlHelper;
        if (permissionHelper != null) {
            // The helper gets the request code and grant results. Of the callbacks given to it,
            // only onGranted has a body, which logs the audio option click.
            permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    public void onSettingSelected(int settingRes) {
        // The cases match the resource ids used as titleRes and nameRes in addSettingItems; any
        // other id falls through to default and does nothing.
        switch (settingRes) {
            case R.string.setting_audio_control_options: {
                // If permission is already held, the click is logged at once. Otherwise a
                // permission request is made and the click is logged only from onGranted, so a
                // denial or a rationale prompt logs nothing.
                if (LocationPermissionHelper.hasPermission(this)) {
                    this.trackAudioOptionClick();
                    return;
                }
                // The helper is built once and kept in the field, so a later tap reuses it and the
                // result forwarded in onRequestPermissionsResult reaches the instance that made
                // the request.
                if (this.audioControlHelper == null) {
                    this.audioControlHelper = new LocationPermissionHelper(this, new LocationPermissionHelper.PermissionCallback() {

                        @Override
                        public void onGranted() {
                            CaptureSettingActivity activity = CaptureSettingActivity.this;
                            int initialValue = CaptureSettingActivity.INITIAL_VALUE;
                            activity.trackAudioOptionClick();
                        }

                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onPermanentlyDenied() {
                        }

                        @Override
                        public void onShowRationale() {
                        }
                    });
                }
                LocationPermissionHelper permissionHelper = this.audioControlHelper;
                if (permissionHelper != null) {
                    permissionHelper.requestPermission();
                }
                return;
            }
            case R.string.setting_face_detection: {
                // Face detection, preview after shooting and touch-to-shoot only read their
                // preference here, while HD preview calls switchBooleanPref. The keys and defaults
                // match those addSettingItems uses for the rows' checked state.
                boolean enabled = BaseSettingActivity.getBooleanPref(this, "preference_face_detection", false, 2, null);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                AnalyticsTracker.trackEvent(tracker, "Settings", "Setting_FaceDetection_click", m.b.c.a.a.q(tracker, enabled, m.b.c.a.a.t("FaceDetection")), null, 0L, 24);
                return;
            }
            case R.string.setting_hd_preview: {
                // The default of true matches the default used for the HD preview row's checked
                // state in addSettingItems.
                boolean enabled = this.switchBooleanPref("preference_max_brightness", true);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                AnalyticsTracker.trackEvent(tracker, "Settings", "Setting_HDPreview_click", m.b.c.a.a.q(tracker, enabled, m.b.c.a.a.t("HDPreview")), null, 0L, 24);
                return;
            }
            case R.string.setting_preview_after_shooting: {
                boolean enabled = BaseSettingActivity.getBooleanPref(this, "preference_pause_preview", false, 2, null);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                AnalyticsTracker.trackEvent(tracker, "Settings", "Setting_PreviewShooting_click", m.b.c.a.a.q(tracker, enabled, m.b.c.a.a.t("PreviewShoot")), null, 0L, 24);
                return;
            }
            case R.string.setting_repeat:
                // Burst mode opens a list and the interval opens a picker. Each gets the entries
                // array, values array, preference key and default that buildChoices uses for its
                // row, plus the listener constant that logs the pick.
                this.showOptionList(R.string.setting_repeat, R.array.preference_burst_mode_entries, R.array.preference_burst_mode_values, "preference_burst_mode", "1", OptionSelectListener.BURST_MODE);
                return;
            case R.string.setting_repeat_mode_interval:
                this.showOptionPicker(R.string.setting_repeat_mode_interval, R.array.preference_burst_interval_entries, R.array.preference_burst_interval_values, "preference_burst_interval", "0", OptionSelectListener.BURST_INTERVAL);
                return;
            case R.string.setting_touch_to_shoot: {
                // Touch-to-shoot is stored as a string, not a boolean. addSettingItems shows it
                // checked only when the stored value is "single", and "none" is the default.
                boolean enabled = this.isChoiceSelected("preference_touch_capture", "single", "none");
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                AnalyticsTracker.trackEvent(tracker, "Settings", "Setting_Touch_click", m.b.c.a.a.q(tracker, enabled, m.b.c.a.a.t("Touch")), null, 0L, 24);
                return;
            }
            case R.string.setting_volume_key_options:
                // The dialog lists preference_volume_keys_entries_full, while the row's choices
                // use preference_volume_keys_entries. Both use preference_volume_keys_values for
                // the stored values.
                this.showOptionList(R.string.setting_volume_key_options, R.array.preference_volume_keys_entries_full, R.array.preference_volume_keys_values, "preference_volume_keys", "volume_take_photo", OptionSelectListener.VOLUME_KEYS);
                return;
            case R.string.timer:
                this.showOptionPicker(R.string.timer, R.array.preference_timer_entries, R.array.preference_timer_values, "preference_timer", "0", OptionSelectListener.TIMER);
                return;
            default:
                return;
        }
    }

    @Override
    public void addSettingItems(ArrayList<SettingItem> arrayList) {
        // Most rows use the dp_12 size for their start and end margins. The touch-to-shoot row
        // uses dp_8, and dp_8 is also the top margin of the first row.
        int smallMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_8);
        int largeMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_12);
        Bundle bundle = this.extrasBundle;
        if (bundle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bundle");
            throw null;
        }
        boolean supportsFaceDetection = bundle.getBoolean("supports_face_detection");
        if (supportsFaceDetection) {
            SettingItem faceDetectionItem = new SettingItem();
            faceDetectionItem.titleRes = R.string.setting_face_detection;
            faceDetectionItem.nameRes = R.string.setting_face_detection;
            faceDetectionItem.descriptionRes = R.string.setting_face_detection_desc;
            faceDetectionItem.viewType = 0;
            faceDetectionItem.checked = SettingsStore.getInstance().preferences.getBoolean("preference_face_detection", false);
            faceDetectionItem.marginStart = largeMargin;
            faceDetectionItem.marginEnd = largeMargin;
            faceDetectionItem.marginTop = smallMargin;
            arrayList.add(faceDetectionItem);
        }
        SettingItem previewItem = new SettingItem();
        previewItem.titleRes = R.string.setting_preview_after_shooting;
        previewItem.nameRes = R.string.setting_preview_after_shooting;
        previewItem.descriptionRes = R.string.setting_preview_after_shooting_desc;
        previewItem.viewType = 0;
        previewItem.checked = SettingsStore.getInstance().preferences.getBoolean("preference_pause_preview", false);
        previewItem.marginStart = largeMargin;
        previewItem.marginEnd = largeMargin;
        // Only the first row gets a top margin. When face detection is unsupported, the preview
        // row comes first and gets smallMargin; otherwise it gets 0 because the face detection row
        // already has that margin.
        previewItem.marginTop = supportsFaceDetection ? 0 : smallMargin;
        SettingItem touchItem = m.b.c.a.a.A(arrayList, previewItem);
        touchItem.titleRes = R.string.setting_touch_to_shoot;
        touchItem.nameRes = R.string.setting_touch_to_shoot;
        touchItem.viewType = 0;
        // Intrinsics.areEqual tolerates null, so a null string would leave the row unchecked
        // rather than throw.
        touchItem.checked = Intrinsics.areEqual(SettingsStore.getInstance().preferences.getString("preference_touch_capture", "none"), "single");
        touchItem.marginStart = smallMargin;
        touchItem.marginEnd = smallMargin;
        SettingItem hdPreviewItem = m.b.c.a.a.A(arrayList, touchItem);
        hdPreviewItem.titleRes = R.string.setting_hd_preview;
        hdPreviewItem.nameRes = R.string.setting_hd_preview;
        hdPreviewItem.descriptionRes = R.string.setting_hd_preview_desc;
        hdPreviewItem.viewType = 0;
        hdPreviewItem.checked = SettingsStore.getInstance().preferences.getBoolean("preference_max_brightness", true);
        hdPreviewItem.marginStart = largeMargin;
        hdPreviewItem.marginEnd = largeMargin;
        SettingItem timerItem = m.b.c.a.a.A(arrayList, hdPreviewItem);
        timerItem.titleRes = R.string.timer;
        timerItem.nameRes = R.string.timer;
        timerItem.viewType = 1;
        // Each buildChoices default ("0", "1", "0", "volume_take_photo") matches the one passed
        // when the same row's dialog opens in onSettingSelected, so an unset preference shows the
        // same choice in both places.
        timerItem.choices = this.buildChoices(R.array.preference_timer_entries, R.array.preference_timer_values, "preference_timer", "0");
        timerItem.marginStart = largeMargin;
        timerItem.marginEnd = largeMargin;
        SettingItem repeatItem = m.b.c.a.a.A(arrayList, timerItem);
        repeatItem.titleRes = R.string.setting_repeat;
        repeatItem.nameRes = R.string.setting_repeat;
        repeatItem.viewType = 1;
        repeatItem.choices = this.buildChoices(R.array.preference_burst_mode_entries, R.array.preference_burst_mode_values, "preference_burst_mode", "1");
        repeatItem.marginStart = largeMargin;
        repeatItem.marginEnd = largeMargin;
        SettingItem intervalItem = m.b.c.a.a.A(arrayList, repeatItem);
        intervalItem.titleRes = R.string.setting_repeat_mode_interval;
        intervalItem.nameRes = R.string.setting_repeat_mode_interval;
        intervalItem.viewType = 1;
        intervalItem.choices = this.buildChoices(R.array.preference_burst_interval_entries, R.array.preference_burst_interval_values, "preference_burst_interval", "0");
        intervalItem.marginStart = largeMargin;
        intervalItem.marginEnd = largeMargin;
        SettingItem volumeKeysItem = m.b.c.a.a.A(arrayList, intervalItem);
        volumeKeysItem.titleRes = R.string.setting_volume_key_options;
        volumeKeysItem.nameRes = R.string.setting_volume_key_options;
        volumeKeysItem.descriptionRes = R.string.setting_volume_key_options_desc;
        volumeKeysItem.viewType = 1;
        volumeKeysItem.choices = this.buildChoices(R.array.preference_volume_keys_entries, R.array.preference_volume_keys_values, "preference_volume_keys", "volume_take_photo");
        volumeKeysItem.marginStart = largeMargin;
        volumeKeysItem.marginEnd = largeMargin;
        SettingItem audioControlItem = m.b.c.a.a.A(arrayList, volumeKeysItem);
        audioControlItem.titleRes = R.string.setting_audio_control_options;
        audioControlItem.nameRes = R.string.setting_audio_control_options;
        audioControlItem.descriptionRes = R.string.setting_audio_control_options_desc;
        audioControlItem.viewType = 0;
        // Audio control is a toggle row over a string preference. It is checked only when the
        // stored value is "noise", with "none" as the default, and trackAudioOptionClick checks
        // the same two strings.
        audioControlItem.checked = SettingsStore.getInstance().preferences.getString("preference_audio_control", "none").equals("noise");
        audioControlItem.marginStart = largeMargin;
        audioControlItem.marginEnd = largeMargin;
        arrayList.add(audioControlItem);
    }

    /**
     * Called from onSettingSelected when permission is already held, and from the permission
     * helper's onGranted callback.
     */
    public final void trackAudioOptionClick() {
        boolean enabled = this.isChoiceSelected("preference_audio_control", "noise", "none");
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        AnalyticsTracker.trackEvent(tracker, "Settings", "Setting_AudioOptions_click", m.b.c.a.a.q(tracker, enabled, m.b.c.a.a.t("AudioOptions")), null, 0L, 24);
    }
}
