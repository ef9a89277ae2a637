/*
 * Builds the photo settings screen and reacts to row taps. populateItems fills five SettingItem
 * rows from SettingsStore preferences. onItemClick, keyed by each row's string resource id, logs
 * analytics, opens list pickers or starts a location permission request. Choosing any date, GPS or
 * time stamp format goes through enableStamp, which also switches photo stamping on, so format
 * choices and the stamp toggle share the preference_stamp key. The location row relies on a lazily
 * created LocationPermissionHelper whose results arrive through onRequestPermissionsResult, so
 * that override must keep forwarding to it.
 */
package galdator.hd.camera.settings.activity;

import app.core.main.permission.LocationPermissionHelper;
import app.core.main.settings.base.BaseSettingActivity;
import app.core.main.settings.item.SettingItem;
import app.core.main.ui.dialog.ListPickerDialog;
import app.core.main.ui.dialog.StringSelectionListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lib.store.prefs.SettingsStore;
import lib.base.analytics.AnalyticsTracker;

import util.shared.common.helpers.SettingsUtils;

import galdator.hd.camera.R;

public final class PhotoSettingActivity extends BaseSettingActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Stays null until the first location-row tap that finds neither the stored preference nor the
     * permission, then is reused for later requests.
     */
    public LocationPermissionHelper locationHelper;

    @Override
    public void onItemClick(int tag) {
        switch (tag) {
            // When location recording is already on or the permission is held, no request is made
            // and only the event is logged; otherwise the event is logged only after the helper
            // reports a grant.
            case R.string.setting_record_photo_location: {
                SettingsStore settingsStore = SettingsStore.getInstance();
                if ((settingsStore.prefs.getBoolean("preference_location", false) ||
                        LocationPermissionHelper.hasPermission(this))) {
                    trackRecordLocation();
                } else {
                    // Built once per activity instance, so repeated taps reuse the same helper and
                    // callback. Denial, rationale and permanent denial do nothing, so no event is
                    // logged in those cases.
                    if (locationHelper == null) {
                        locationHelper =
                                new LocationPermissionHelper(this, new LocationPermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        trackRecordLocation();
                                    }

                                    @Override
                                    public void onPermissionDenied() {

                                    }

                                    @Override
                                    public void onPermissionRationale() {

                                    }

                                    @Override
                                    public void onPermissionPermanentlyDenied() {

                                    }
                                });
                    }
                    if (locationHelper != null) {
                        locationHelper.requestPermission();
                    }
                }
                break;
            }
            case R.string.preference_stamp: {
                // readChoice's result is reported as the enabled flag of the StampPhoto event.
                boolean enable = readChoice("preference_stamp", "preference_stamp_yes",
                        "preference_stamp_no");
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                        "Setting_StampPhoto_click",
                        SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, enable,
                                SettingsUtils.createParamMap("StampPhoto")), null, 0L, 24);
                break;
            }

            case R.string.setting_datestamp_format: {
                // SelectionListener kind 0 routes the chosen date format to enableStamp, so
                // picking a format also turns stamping on.
                showListPicker(R.string.setting_datestamp_format,
                        R.array.preference_stamp_dateformat_entries,
                        R.array.preference_stamp_dateformat_values,
                        "preference_stamp_dateformat",
                        "preference_stamp_dateformat_default", new SelectionListener(0, this));
                break;
            }
            case R.string.setting_gpsstamp_format: {
                // The picker lists the _full entries array, while the row summary in populateItems
                // reads the plain entries array against the same values array.
                showListPicker(R.string.setting_gpsstamp_format,
                        R.array.preference_stamp_gpsformat_entries_full,
                        R.array.preference_stamp_gpsformat_values,
                        "preference_stamp_gpsformat",
                        "preference_stamp_gpsformat_default", new SelectionListener(1, this));
                break;

            }
            case R.string.setting_timestamp_format: {

                // The four labels are built in code and must match the timeformat values array in
                // count and order, because a choice is mapped back by position. populateItems
                // builds an identical pair, so both must change together.
                final String[] entries = new String[]{getResources().getString(R.string.reset_to_default), getResources().getString(R.string.x_hour_time, "12"), getResources().getString(R.string.x_hour_time, "24"), getResources().getString(R.string.none)};
                final String[] values = getResources().getStringArray(R.array.preference_stamp_timeformat_values);

                final String from = SettingsStore.getInstance().prefs.getString("preference_stamp_timeformat", "preference_stamp_timeformat_default");
                // indexOf gives -1 when the stored value is not in values, and that is passed on
                // as the dialog's start index.
                int start = kotlin.collections.ArraysKt.indexOf(values, from);
                new ListPickerDialog(this, R.string.setting_timestamp_format, entries, start, new StringSelectionListener() {
                            @Override
                            public final void onSelected(String it) {
                                SettingsStore settingsStore = SettingsStore.getInstance();
                                // Maps the chosen label to its position in entries and stores the
                                // value at that same position; for example, picking the third
                                // label stores values[2]. Stamping is then switched on and the
                                // rows are rebuilt, so both changes show.
                                String value = values[kotlin.collections.ArraysKt.indexOf(entries, it)];
                                SettingsUtils.putString(settingsStore.prefs, "preference_stamp_timeformat", value);
                                enableStamp(PhotoSettingActivity.this);
                                PhotoSettingActivity.this.refreshItems();
                            }
                        });
                break;
            }
        }
    }

    /**
     * Logs a StampPhoto event with enabled set to true, then stores preference_stamp_yes, so after
     * any format choice the stamp toggle reads as on.
     */
    public static final void enableStamp(PhotoSettingActivity photoSettingActivity) {
        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                "Setting_StampPhoto_click",
                SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, true,
                        SettingsUtils.createParamMap("StampPhoto")), null, 0L, 24);
        SettingsUtils.putString(SettingsStore.getInstance().prefs, "preference_stamp",
                "preference_stamp_yes");
    }

    @Override
    public void populateItems(ArrayList<SettingItem> list) {
        // Each row's id equals its title string resource, and that id is the tag onItemClick
        // switches on. Rows with a checked state use type 0, and rows showing a valueText use type
        // 1.
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp_8);
        int dp12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
        SettingItem gpsItem = new SettingItem();
        gpsItem.id = R.string.setting_record_photo_location;
        gpsItem.titleRes = R.string.setting_record_photo_location;
        gpsItem.type = 0;
        SettingsStore settingsStore = SettingsStore.getInstance();
        gpsItem.checked = settingsStore.prefs.getBoolean("preference_location", false);
        gpsItem.paddingTop = dp8;
        gpsItem.paddingBottom = dp8;
        // Only this first row gets a top margin.
        gpsItem.marginTop = dp8;

        // addItem receives the finished row and returns the object that is configured as the next
        // row. The last row is appended directly with list.add.
        SettingItem stampItem = SettingsUtils.addItem(list, gpsItem);
        stampItem.id = R.string.preference_stamp;
        stampItem.titleRes = R.string.preference_stamp;
        stampItem.summaryRes = R.string.preference_stamp_summary;
        stampItem.type = 0;
        SettingsStore stampStore = SettingsStore.getInstance();
        String stamp = stampStore.prefs.getString("preference_stamp", "preference_stamp_no");
        // The row is checked only for the exact string preference_stamp_yes; an unset key falls
        // back to preference_stamp_no and shows unchecked.
        stampItem.checked = Intrinsics.areEqual(stamp, "preference_stamp_yes");
        stampItem.paddingTop = dp12;
        stampItem.paddingBottom = dp12;


        SettingItem tspItem = SettingsUtils.addItem(list, stampItem);
        tspItem.id = R.string.setting_timestamp_format;
        tspItem.titleRes = R.string.setting_timestamp_format;
        tspItem.type = 1;
        final String[] entries = new String[]{getResources().getString(R.string.reset_to_default), getResources().getString(R.string.x_hour_time, "12"), getResources().getString(R.string.x_hour_time, "24"), getResources().getString(R.string.none)};
        final String[] values = getResources().getStringArray(R.array.preference_stamp_timeformat_values);
        SettingsStore timeStore = SettingsStore.getInstance();
        String timeFormat = timeStore.prefs.getString("preference_stamp_timeformat", "preference_stamp_timeformat_default");
        // The stored time format must be one of values, because indexOf returns -1 otherwise and
        // entries[-1] throws. The labels and default here must match the copy in onItemClick.
        int timeIndex = kotlin.collections.ArraysKt.indexOf(values, timeFormat);
        tspItem.valueText = entries[timeIndex];
        tspItem.paddingTop = dp12;
        tspItem.paddingBottom = dp12;

        SettingItem datestampItem = SettingsUtils.addItem(list, tspItem);
        datestampItem.id = R.string.setting_datestamp_format;
        datestampItem.titleRes = R.string.setting_datestamp_format;
        datestampItem.type = 1;
        datestampItem.valueText = getListSummary(R.array.preference_stamp_dateformat_entries, R.array.preference_stamp_dateformat_values,
                "preference_stamp_dateformat", "preference_stamp_dateformat_default");
        datestampItem.paddingTop = dp12;
        datestampItem.paddingBottom = dp12;

        SettingItem gpsstampItem = SettingsUtils.addItem(list, datestampItem);
        gpsstampItem.id = R.string.setting_gpsstamp_format;
        gpsstampItem.titleRes = R.string.setting_gpsstamp_format;
        gpsstampItem.summaryRes = R.string.setting_gpsstamp_format_desc;
        gpsstampItem.type = 1;
        gpsstampItem.valueText = getListSummary(R.array.preference_stamp_gpsformat_entries,
                R.array.preference_stamp_gpsformat_values,
                "preference_stamp_gpsformat", "preference_stamp_gpsformat_default");
        gpsstampItem.paddingTop = dp12;
        gpsstampItem.paddingBottom = dp12;


        list.add(gpsstampItem);
    }

    @Override
    public int getTitleRes() {
        return R.string.photo_settings;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // The super call runs first. The helper only sees results once it exists, which is after a
        // location request from this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (locationHelper != null) {
            locationHelper.handlePermissionResult(requestCode, grantResults);
        }
    }

    public final void trackRecordLocation() {
        // Reports the current preference_location value as the enabled flag of the RecordLocation
        // event. This is reached both from a direct tap and from the helper's grant callback.
        boolean enable = readBooleanPreference(this, "preference_location", false, 2, null);
        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                "Setting_RecordLocation_click",
                SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, enable,
                        SettingsUtils.createParamMap("RecordLocation")), null, 0L, 24);
    }
}
