/*
 * Acts as one callback object for many interfaces, with the int kind choosing the branch wherever
 * one method serves several callers. It has four main jobs. It reacts to ad and thumbnail events.
 * It groups event-store rows by timestamp. It runs store queries or cleanup. Above all, it handles
 * every row tapped in the main settings screen, toggling preferences, opening choice dialogs,
 * requesting permissions or launching activities. The Task callbacks turn a stored response into a
 * finished task, log completion of an update check, and copy a task's result or exception into a
 * TaskCompletionSource.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.appcompat.widget.v;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adloading.AdLoadCallback;
import app.ads.AdConfig;
import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;
import util.ListUtils;
import logging.Logger;
import app.camera3.MediaItem;
import app.camera3.PermissionHelper;
import adconfig.Constants;
import feedback.FeedbackPrefs;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.Qualified;
import androidx.core.content.ContextCompat;
import app.device.ConfigManager;
import app.dialogs.ActionDialog;
import app.dialogs.MessageDialog;
import dialog.SingleChoiceDialog;
import app.encoding.Encoding;
import app.feedback.FeedbackDialog;
import app.feedback3.RateFeedback;
import app.guide.SaveRouteGuideDialog;
import app.list.ItemAdapter;
import app.net.NetworkUtils;
import app.session.AppSession;
import app.session.UpdateController;
import app.settings.MainSettingsAltPermissionListener;
import app.settings.MainSettingsPermissionListener;
import app.settings.ResetSettingsClickListener;
import app.settings.TimeFormatSelectListener;
import model.SettingItem;
import app.size.BackPhotoSizeCallback;
import app.storage.BurstIntervalCallback;
import app.storage.BurstModeCallback;
import app.storage.DbTimeoutMapper;
import app.storage.EventStore;
import app.storage.FileContentsParser;
import app.storage.FrontVideoSizeCallback;
import app.storage.RowCountChecker;
import app.storage.SettingsRowAdapter;
import app.storage.StoreCleanup;
import app.storage.StoreQuery;
import app.storage.TimerOptionCallback;
import app.sync.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.tracker.EventReporter;
import app.ui.DialogClickDispatcher;
import app.upgrade.AppUpgrade;
import app.upgrade.UpdateConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.collections.ArrayUtil;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lib.commons.utils.AppContext;
import lib.produce.ad.activity.RemoveAdsActivity;
import lib.produce.ad.debug.DebugAdActivity;
import lib.produce.feedback.activity.FeedbackActivity;

import ltd.sd.common.core.activity.PolicyActivity;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.settings.activity.DebugActivity;
import galdator.hd.camera.settings.activity.MainSettingActivity;

/**
 * Shared callback holder for several unrelated interfaces; {@code kind} selects
 * the behaviour where one method serves more than one caller.
 */
public final class SettingsDispatcher
        implements OnCompleteListener, SynchronizationGuard.CriticalSection, EventStore.Function, Continuation,
        SuccessContinuation, AppContext.Callback, MediaItem.Listener, ItemAdapter.Listener,
        ComponentFactory {

    /**
     * Selects the branch in onResult, create and execute; the other methods ignore it.
     */
    public final int kind;
    /**
     * Cast in each method to the type that branch needs, so kind and target must be chosen
     * together.
     */
    public final Object target;

    public SettingsDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object o) {
        switch (kind) {
            case 6: { 
                EntranceFullAd this$0 = (EntranceFullAd) target;
                FullScreenAdHelper.FullScreenAdEvent event = (FullScreenAdHelper.FullScreenAdEvent) o;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the AD_CLOSED event is acted on; it sets the main-full-shown flag in the
                // constants preferences so the rest of the app can see that the entrance ad has
                // been shown.
                if (event == FullScreenAdHelper.FullScreenAdEvent.AD_CLOSED) {
                    Logger.log(this$0.tag, "MainFull_showed: true");
                    ConfigManager.of(Constants.PREFS_NAME).putBoolean(Constants.KEY_MAIN_FULL_SHOWED, true, false);
                }
                return;
            }
            case 8: {
                ((controller.CameraController) target).refreshThumbnail();
                return;
            }
            // Every kind other than 6 and 8 lands here and treats target as the camera activity,
            // asking it for an interstitial ad whatever value was passed in.
            default: { 
                CameraActivity activity = (CameraActivity) target;
                Boolean shown = (Boolean) o;
                String logTag = CameraActivity.LOG_TAG;
                activity.requestInterstitialAd();
                return;
            }
        }
    }

    @Override
    public Object create(ComponentContainer item) {
        switch (kind) {
            // Kind 0 hands back the stored object itself as the component; any other kind builds
            // one from the Qualified target and the container.
            case 0: 
                return target;
            default: 
                Qualified qualified = (Qualified) target;
                return RemoteConfigRegistrar.a(qualified, item);
        }
    }

    @Override
    public Object apply(Object o) {
        // Rows are merged into the caller's map, keyed by the boxed long timestamp, and nothing is
        // returned.
        Map result = (Map) target;
        Cursor cursor = (Cursor) o;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Rows are read in cursor order: column 0 is the timestamp, while columns 1 and 2 become
        // the entry. Rows sharing a timestamp go into one set, so two rows at 500 give a single
        // key with two entries, and equal entries collapse. An empty cursor leaves the map
        // unchanged.
        while (cursor.moveToNext()) {
            long timestamp = cursor.getLong(0);
            Set existing = (Set) result.get(timestamp);
            if (existing == null) {
                // A new set is created and stored only the first time a timestamp is seen.
                existing = new HashSet();
                result.put(timestamp, existing);
            }
            existing.add(new EventStore.MetadataEntry(
                    cursor.getString(1),
                    cursor.getString(2),
                    null
            ));
        }
        return null;
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Kind 1 runs the query and any other kind runs the cleanup, and whatever run returns
            // is passed back to the guard.
            case 1: 
                return ((StoreQuery) target).run();
            default: 
                return ((StoreCleanup) target).run();
        }
    }


    /**
     * Handles a tap on a settings row, where option is the row's setting id. Target must be the
     * settings activity. Ids outside 0 to 32 do nothing.
     */
    public void handleSettingItem(int option) {
        MainSettingActivity activity = (MainSettingActivity) target;
        int row = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (option) {
            case 0: 
            { 
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                EventReporter.report(tracker, "settings", s, null, 4);
                FeedbackActivity.Companion.start(activity, 0);
                return;
            }
            case 1: 
            { 
                // The dialog is only touched while the activity is alive. An existing fragment
                // under the same tag takes a different path from adding a new one, so the tag
                // keeps the two paths apart.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNull(manager, "supportFragmentManager");
                    androidx.fragment.app.a_2 txn = new androidx.fragment.app.a_2(manager);
                    Fragment existing = manager.findFragmentByTag("SaveRouteGuideDialog");
                    if (existing != null) {
                        txn.o(existing);
                    } else {
                        txn.c(0, new SaveRouteGuideDialog(), "SaveRouteGuideDialog", 1);
                    }
                    txn.h();
                }
                return;
            }
            case 2: 
            { 
                new MessageDialog(
                        activity,
                        R.string.restore_default_settings,
                        R.string.restore_default_settings_message,
                        0,
                        new ResetSettingsClickListener(activity),
                        0, null, 104);
                return;
            }
            case 3: 
            { 
                // The returned new state is passed to the event reporter together with the
                // "settings" category. The same pattern is used in cases 4, 22, 23 and 24, each
                // with its own default value.
                boolean on = activity.toggleBooleanPreference("preference_pause_preview", false);
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 4: 
            { 
                boolean on = activity.toggleBooleanPreference("preference_max_brightness", true);
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 5: 
                // Cases 5 to 8 open photo or video size dialogs for the back or the front camera
                // id, each with its own result callback.
                activity.showPhotoSizeDialog(activity.backCameraId, BackPhotoSizeCallback.CALLBACK);
                return;
            case 6: 
                activity.showVideoSizeDialog(activity.backCameraId, SettingsRowAdapter.ADDRESS_MAPPER);
                return;
            case 7: 
                activity.showPhotoSizeDialog(activity.frontCameraId, DbTimeoutMapper.TIMEOUT_READER);
                return;
            case 8: 
                activity.showVideoSizeDialog(activity.frontCameraId, FrontVideoSizeCallback.CALLBACK);
                return;
            case 9: 
            { 
                // The flag is the negation of what toggleStringPreference returns, unlike case 10
                // and case 18, which report the return value directly.
                boolean on = !activity.toggleStringPreference(
                        "preference_front_camera_mirror",
                        "preference_front_camera_mirror_no",
                        "preference_front_camera_mirror_photo");
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "qwGsYM78", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 10: 
            { 
                boolean on = activity.toggleStringPreference("preference_touch_capture", "single", "none");
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 11: 
                // Timer and burst interval go through the static options dialog, while burst mode,
                // volume keys and the stamp formats use showEntryChoiceDialog with an explicit
                // default value.
                MainSettingActivity.showOptionsDialog(
                        activity,
                        R.string.timer,
                        R.array.preference_timer_entries,
                        R.array.preference_timer_values,
                        "preference_timer",
                        null,
                        TimerOptionCallback.CALLBACK,
                        16);
                return;
            case 12: 
                activity.showEntryChoiceDialog(
                        R.string.setting_repeat,
                        R.array.preference_burst_mode_entries,
                        R.array.preference_burst_mode_values,
                        "preference_burst_mode",
                        "1",
                        BurstModeCallback.CALLBACK);
                return;
            case 13: 
                MainSettingActivity.showOptionsDialog(
                        activity,
                        R.string.setting_repeat_mode_interval,
                        R.array.preference_burst_interval_entries,
                        R.array.preference_burst_interval_values,
                        "preference_burst_interval",
                        null,
                        BurstIntervalCallback.CALLBACK,
                        16);
                return;
            case 14: 
                activity.showEntryChoiceDialog(
                        R.string.setting_volume_key_options,
                        R.array.preference_volume_keys_entries_full,
                        R.array.preference_volume_keys_values,
                        "preference_volume_keys",
                        "volume_take_photo",
                        RowCountChecker.ROW_EXISTS_CHECKER);
                return;

            case 15: 
            { 
                // With permission already granted, only the tracking call runs. Otherwise the
                // helper is created on first use, and its callback is set before the request so
                // that the result reaches the audio listener.
                if (PermissionHelper.isPermissionGranted(activity)) {
                    activity.trackAudioControlSetting();
                    return;
                }
                if (activity.permissionHelper == null) {
                    activity.permissionHelper = new PermissionHelper(activity);
                }
                PermissionHelper helper = activity.permissionHelper;
                if (helper != null) {
                    helper.callback = new MainSettingsPermissionListener(activity);
                }
                if (helper != null) {
                    helper.requestAudioPermission();
                }
                return;
            }
            case 16: 
            { 
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                EventReporter.report(tracker, "settings", s, null, 4);
                // Labels are appended at indexes 0, 3 and 6, so the entries array must hold at
                // least seven items or this throws ArrayIndexOutOfBoundsException. The values
                // array is passed by resource id, and the stored default is "0".
                String[] options = activity.getResources()
                        .getStringArray(R.array.preference_audio_noise_control_sensitivity_entries);
                Intrinsics.checkNotNull(options, "resources.getStringArray\u2026trol_sensitivity_entries)");
                options[0] = options[0] + " " + activity.getString(R.string.hd_camera_sensitivity_low);
                options[3] = options[3] + " " + activity.getString(R.string.hd_camera_sensitivity_default);
                options[6] = options[6] + " " + activity.getString(R.string.hd_camera_sensitivity_high);
                activity.showSingleChoiceDialog(
                        R.string.hd_camera_audio_control_sensitivity,
                        options,
                        R.array.preference_audio_noise_control_sensitivity_values,
                        "preference_audio_noise_control_sensitivity",
                        "0",
                        FileContentsParser.EXISTS_PARSER);
                return;
            }
            case 17: 
            { 
                ConfigManager cfg = ConfigManager.getDefault();
                boolean locEnabled = cfg.prefs.getBoolean("preference_location", false);
                // The setting is toggled straight away when location is already on or the
                // permission-pair check passes. Otherwise the location permissions are requested
                // through the shared helper with the alternate listener.
                if (locEnabled || PermissionHelper.checkPermissionPair(activity, false)) {
                    activity.toggleLocationSetting();
                    return;
                }
                if (activity.permissionHelper == null) {
                    activity.permissionHelper = new PermissionHelper(activity);
                }
                PermissionHelper helper = activity.permissionHelper;
                if (helper != null) {
                    helper.callback = new MainSettingsAltPermissionListener(activity);
                }
                if (helper != null) {
                    helper.requestLocationPermissions();
                }
                return;
            }
            case 18: 
            { 
                boolean on = activity.toggleStringPreference("preference_stamp", "preference_stamp_yes", "preference_stamp_no");
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "azpFY0GA", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 19: 
            { 
                // These four labels are built in code and matched to the time-format values array
                // by position, so their order must follow that array.
                String[] options = new String[]{
                        activity.getResources().getString(R.string.reset_to_default),
                        activity.getResources().getString(R.string.x_hour_time, "12"),
                        activity.getResources().getString(R.string.x_hour_time, "24"),
                        activity.getResources().getString(R.string.none)
                };
                String[] values = activity.getResources()
                        .getStringArray(R.array.preference_stamp_timeformat_values);
                Intrinsics.checkNotNull(values, "resources.getStringArray\u2026_stamp_timeformat_values)");
                // The preselected row is the index of the stored format. When the preference is
                // unset, the key "preference_stamp_timeformat_default" is used as the value to
                // look up.
                int sel = ArrayUtil.indexOf(
                        values,
                        ConfigManager.getDefault().prefs.getString("preference_stamp_timeformat", "preference_stamp_timeformat_default"));
                new SingleChoiceDialog(activity, R.string.setting_timestamp_format, options, sel,
                        new TimeFormatSelectListener(values, options, activity));
                return;
            }
            case 20: 
                activity.showEntryChoiceDialog(
                        R.string.setting_datestamp_format,
                        R.array.preference_stamp_dateformat_entries,
                        R.array.preference_stamp_dateformat_values,
                        "preference_stamp_dateformat",
                        "preference_stamp_dateformat_default",
                        new AdLoadCallback(activity, 6));
                return;
            case 21: 
                activity.showEntryChoiceDialog(
                        R.string.setting_gpsstamp_format,
                        R.array.preference_stamp_gpsformat_entries_full,
                        R.array.preference_stamp_gpsformat_values,
                        "preference_stamp_gpsformat",
                        "preference_stamp_gpsformat_default",
                        new GpsFormatListener(activity));
                return;
            case 22: 
            { 
                boolean on = activity.toggleBooleanPreference("preference_shutter_sound", true);
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 23: 
            { 
                boolean on = activity.toggleBooleanPreference("preference_focus_sound", false);
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "Sqgpc5Ef", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 24: 
            { 
                boolean on = activity.toggleBooleanPreference("preference_timer_beep", true);
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                z_2.e("", "", new StringBuilder(), tracker, on, "settings", s);
                return;
            }
            case 25: 
            { 
                // The dialog's click handling is passed to a dispatcher built for the activity
                // with selector 3.
                new ActionDialog(activity, new DialogClickDispatcher(activity, 3));
                return;
            }
            case 26: 
            { 
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                EventReporter.report(tracker, "settings", s, null, 4);
                // Two events are sent, one under "settings" and one under "rate_feedback_ad",
                // before the rating flow opens.
                EventReporter.report(tracker, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
                RateFeedback.show(RateFeedback.instance, activity, false, false, false, 14);
                return;
            }
            case 27: 
            { 
                String title = activity.getString(R.string.privacy_policy);
                int accent = ContextCompat.getColor(activity, R.color.black_000);
                String email = Constants.FEEDBACK_EMAIL;
                Intent intent = new Intent(activity, PolicyActivity.class);
                StringBuilder b = android.support.v4.media.c_2.e("https://apphost.example/privacypolicy.html");
                // A language query is added only when the locale is non-null and its language is
                // non-empty; the country is used only in that case and only when it is non-empty.
                Locale loc = activity.getResources().getConfiguration().locale;
                String query = "";
                if (loc != null) {
                    String lang = loc.getLanguage();
                    if (!TextUtils.isEmpty(lang)) {
                        String country = loc.getCountry();
                        if (!TextUtils.isEmpty(country)) {
                            lang = androidx.fragment.app.m_2.e(lang, "_", country);
                        }
                        query = v.f("?lang=", lang);
                    }
                }
                b.append(query);
                // PolicyActivity reads the page address, accent color, contact email, title and a
                // light-theme flag from these extras.
                intent.putExtra("url", b.toString());
                intent.putExtra("color", accent);
                intent.putExtra("email", email);
                intent.putExtra("title", title);
                intent.putExtra("dark", false);
                activity.startActivity(intent);
                Logger.getInstance().record("Consent: open Policy Activity");
                return;
            }
            case 28: 
                activity.startActivity(new Intent(activity, DebugActivity.class));
                return;
            case 29: 
                activity.startActivity(new Intent(activity, DebugAdActivity.class));
                return;
            case 30: 
                // The request code lets the activity recognise this activity's result when it
                // comes back.
                activity.startActivityForResult(new Intent(activity, RemoveAdsActivity.class),
                        activity.subscribeRequestCode);
                return;
            case 31: 
            { 
                int idx = 0;
                // Clears the red dot on the row with setting id 31 and refreshes just that
                // position. The pos < 0 check throws if the counter has overflowed int, and a
                // missing adapter throws instead of skipping the refresh.
                for (Object item : activity.settingItems) {
                    int pos = idx;
                    idx++;
                    if (pos < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    SettingItem item2 = (SettingItem) item;
                    if (item2.settingId == 31) {
                        item2.showRedDot = false;
                        RecyclerView.Adapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.notifyItemChanged(pos);
                    }
                }
                // The dialog is kept in disposable so the activity holds a reference to it.
                activity.disposable = new FeedbackDialog(activity,
                        FeedbackPrefs.FeedbackSource.SETTINGS);
                return;
            }
            case 32: 
            { 
                EventReporter tracker = EventReporter.INSTANCE;
                String s = AdConfig.decodeString("", "");
                EventReporter.report(tracker, "settings", s, null, 4);
                // When offline, only a toast is shown. When online, nothing happens if there is no
                // upgrade controller or the remote upgrade option disables opening from settings.
                if (NetworkUtils.isConnected(activity)) {
                    UpdateController mgr = activity.upgradeManager;
                    if (mgr == null) {
                        return;
                    }
                    AppUpgrade upgrade = AppUpgrade.getInstance();
                    upgrade.checkInit();
                    Object openSettings = upgrade.config.options.getUpgradeOpenSetting().second;
                    Intrinsics.checkNotNull(openSettings, "getInstance().upgradeCon\u2026upgradeOpenSetting.second");
                    if (!((Boolean) openSettings)) {
                        return;
                    }
                    UpdateController upMgr = mgr;
                    // If the prompt has already been shown, the update starts at once; otherwise
                    // the prompt is shown, with a listener that can start it later.
                    if (upMgr.getPrompt().shown) {
                        upMgr.startUpdate();
                    } else {
                        upMgr.getPrompt().show(activity, new UpdateConfirmListener(upMgr, activity, activity));
                    }
                    return;
                }
                AppSession.showToast(activity, R.string.localnews_network_error_toast_gpt);
                return;
            }
        }
    }

    /**
     * The incoming value is ignored, and the stored response is wrapped in an already-completed
     * task.
     */
    @Override
    public Task then(Object o) {
        app.callbacks.ConfigFetchHandler.FetchResponse response =
                (app.callbacks.ConfigFetchHandler.FetchResponse) target;
        return Tasks.forResult(response);
    }

    /**
     * This runs on success and failure alike, so it only marks that the check has finished.
     */
    @Override
    public void onComplete(Task task) {
        ((UpgradeManager) target).log("check update complete");
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        // The task's outcome is mirrored into the source. An unsuccessful task with a null
        // exception leaves the source unset, so anything waiting on it keeps waiting.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            source.setResult(result);
        } else if (task.getException() != null) {
            Exception exception = task.getException();
            source.setException(exception);
        }
        return null;
    }
}
