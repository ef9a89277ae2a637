/*
 * Application entry point. On Android 9 and later, it first deletes one existing file from a set
 * of candidate paths under the data directory, then configures logging, promotion, upgrade checks
 * and analytics. First-user state lives in preferences: key_first_user sits in the default store,
 * and key_first_user_version sits in sp_name_mark. setFirstUser writes the version using
 * getVersionCode(), and getFirstUserVersion() and migrateFirstUserVersion() read it. onCreate also
 * records launch timestamps as a JSON array, reports usage counts through EventReporter and then
 * clears the stored counts. The app component and initializer are created lazily under the
 * instance lock.
 */
package galdator.hd.camera.main;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import app.ads.AdConfig;

import app.audio.AudioMuteState;

import callbacks.ContextHolder;

import app.prefs.PromoConfig;
import config.PromoSettings;

import app.device.ActivityListenerTask;
import device.BuildVariant;
import app.device.ClickUtils;
import app.device.ConfigManager;

import iterators.IndexIterator;

import launch.AppInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import lib.commons.utils.ActivityTracker;
import lib.commons.utils.AppContext;
import lib.commons.utils.TaskExecutor;

import logging.Logger;

import logs.LogFiles;

import app.camera3.MediaItem;

import org.json.JSONArray;

import prefs.PreferenceStore;

import app.promo.PromoApplication;
import app.promo.PromoterHelper;

import ranges.IndexRange;
import ranges.IndexRangeIterator;

import session.AppSession;
import app.ui.UpdateNotifier;

import settings.AppSettings;

import format.IntFormatter;

import app.tracker.EventReporter;
import app.tracker.UsageStats;

import app.upgrade.AppUpgrade;
import app.upgrade.UpgradeConfig;

import galdator.hd.camera.R;

public class CameraAppImpl extends PromoApplication {

    /**
     * Created on the first call to getAppComponent() and reused afterwards; getStorage() returns
     * the same object.
     */
    public MediaItem appComponent;

    public AppInitializer appInitializer;

    /**
     * Reads the version stamped by setFirstUser(false). A value of 0 means it was never stamped,
     * which also passes the below-35 check in migrateFirstUserVersion().
     */
    public long getFirstUserVersion() {
        return ConfigManager.get("sp_name_mark").prefs.getLong("key_first_user_version", 0L);
    }

    /**
     * When updateFlag is true and the NewUserTest preference is set, the user is forced back to
     * first-user state before the read. key_first_user defaults to true, so a fresh install with
     * nothing stored counts as a first user.
     */
    public boolean isFirstUser(boolean updateFlag) {
        if (updateFlag && ConfigManager.getDefault().prefs.getBoolean("NewUserTest", false)) {
            setFirstUser(true);
        }
        return ConfigManager.getDefault().prefs.getBoolean("key_first_user", true);
    }

    public void migrateFirstUserVersion() {
        // one-time migration for users who first installed a version below 35
        if (getFirstUserVersion() < 35L
                && !AppSettings.getStore().prefs.getBoolean(AdConfig.decodeString("", ""), false)) {
            // The store is fetched once for the write. The int is read under one decoded key and
            // written back with apply(), then a boolean marker is written the same way.
            PreferenceStore store = AppSettings.getStore();
            int value = AppSettings.getStore().prefs.getInt(AdConfig.decodeString("", ""), 0);
            store.prefs.edit().putInt(AdConfig.decodeString("", ""), value).apply();
            AppSettings.getStore().prefs.edit().putBoolean(AdConfig.decodeString("", ""), true).apply();
        }
    }

    /**
     * Clearing the flag also stamps the current version code into sp_name_mark, which
     * getFirstUserVersion() later reads; if getVersionCode() fails, 0 is stamped.
     */
    public void setFirstUser(boolean flag) {
        ConfigManager.getDefault().putBoolean("key_first_user", flag, false);
        if (!flag) {
            SharedPreferences.Editor edit = ConfigManager.get("sp_name_mark").prefs.edit();
            long versionCode = getVersionCode();
            edit.putLong("key_first_user_version", versionCode).apply();
        }
    }

    @Override
    public void onCreate() {
        // The block below calls Application.getProcessName() and WebView.setDataDirectorySuffix(),
        // both added in API 28, so it is skipped on older releases.
        boolean canFixStorage = Build.VERSION.SDK_INT >= 28;
        if (canFixStorage) {
            try {
                HashSet hashSet = new HashSet();
                String absolutePath = getDataDir().getAbsolutePath();
                String dirPrefix = AdConfig.decodeString("", "");
                String altDirPrefix = AdConfig.decodeString("", "");
                String fileSuffix = AdConfig.decodeString("", "");
                String processName = Application.getProcessName();
                // A secondary process needs its own WebView data directory suffix, and there the
                // candidates are only the process-suffixed names. An empty process name falls back
                // to the package name.
                if (!TextUtils.equals(getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String processSuffix = AdConfig.decodeString("", "") + processName;
                    hashSet.add(absolutePath + dirPrefix + processSuffix + fileSuffix);
                    // Paths under the alternate prefix are added only when the current build
                    // variant's value equals the first entry of BuildVariant.VALUES.
                    if (BuildVariant.VALUES[0].equals(BuildVariant.current().value)) {
                        hashSet.add(absolutePath + altDirPrefix + processSuffix + fileSuffix);
                    }
                } else {
                    String processSuffix = AdConfig.decodeString("", "") + processName;
                    // In the main process, both the plain and the process-suffixed names are
                    // candidates.
                    hashSet.add(absolutePath + dirPrefix + fileSuffix);
                    hashSet.add(absolutePath + dirPrefix + processSuffix + fileSuffix);
                    if (BuildVariant.VALUES[0].equals(BuildVariant.current().value)) {
                        hashSet.add(absolutePath + altDirPrefix + fileSuffix);
                        hashSet.add(absolutePath + altDirPrefix + processSuffix + fileSuffix);
                    }
                }
                // HashSet iteration has no set order, so when several candidates exist, which one
                // reaches ClickUtils.deleteFile is not fixed.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    File file = new File((String) it.next());
                    // only the first existing file is handled
                    if (file.exists()) {
                        ClickUtils.deleteFile(file);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while building or deleting paths is printed, and startup continues
                // to super.onCreate().
                e.printStackTrace();
            }
        }
        super.onCreate();
        AppContext.init(this);
        // Debug logging is switched off, and a new empty buffer replaces any earlier one.
        Logger.debugEnabled = false;
        Logger.logBuffer = new StringBuffer();
        // The consent flag is read once here, so a later change in consent does not update this
        // field.
        LogFiles.consentGiven = PromoterHelper.isConsentGiven(this);
        PromoSettings.getInstance().enabled = true;
        AudioMuteState.settingsHolder = PromoConfig.create(null);
        EventReporter eventReporter = EventReporter.INSTANCE;
        Objects.requireNonNull(eventReporter);
        AdConfig.decodeString("", "");
        EventReporter.application = this;
        AppContext.ActivityLifecycleCallbacks callback = AppSession.activityCallback;
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        Objects.requireNonNull(tracker);
        Activity activity = ActivityTracker.currentActivity;
        // If an activity is already tracked and AppSession has a callback, an ActivityListenerTask
        // for them is posted to the UI thread; otherwise nothing is scheduled.
        if (!(activity == null || callback == null)) {
            TaskExecutor.runOnUiThread(new ActivityListenerTask(tracker, activity, callback));
        }
        String appName = getString(R.string.app_name);
        String appInfo = AdConfig.decodeString("", "");
        UpdateNotifier notifier = new UpdateNotifier();
        UpgradeConfig upgradeConfig = new UpgradeConfig(null);
        upgradeConfig.debug = false;
        // 86400000 ms is 24 hours between upgrade checks.
        upgradeConfig.checkDelayTime = 86400000L;
        upgradeConfig.targetUrl = "";
        upgradeConfig.appName = appName;
        upgradeConfig.notifyIconRes = R.drawable.notify_ic;
        upgradeConfig.upgradeInfo = appInfo;
        upgradeConfig.localFileUrl = "";
        upgradeConfig.notifyManager = notifier;
        // The AppUpgrade singleton gets the application and config first; attached is set only
        // after ContextHolder has been attached to this application.
        AppUpgrade instance = AppUpgrade.getInstance();
        instance.application = this;
        instance.config = upgradeConfig;
        instance.debug = upgradeConfig.debug;
        ContextHolder.INSTANCE.attach(this);
        instance.attached = true;
        getPromoManager().startQueries();
        final UsageStats usageStats = UsageStats.INSTANCE;
        // Passing false reads the first-user flag without the NewUserTest override.
        boolean isFirstUser = isFirstUser(false);
        Objects.requireNonNull(usageStats);
        // An interval of -1 skips launch-time recording. launchTimes then stays null, so
        // scheduleNext and the day-based report below are skipped too; the default is 1.
        int interval = ConfigManager.get(UsageStats.PREFS_NAME).getInt(UsageStats.KEY_INTERVAL, 1);
        ArrayList<Long> launchTimes = null;
        if (interval != -1) {
            String storedTimes = ConfigManager.get(UsageStats.PREFS_NAME).getString(UsageStats.KEY_ENABLED, "");
            ArrayList timestamps = new ArrayList();
            Objects.requireNonNull(storedTimes, AdConfig.decodeString("", ""));
            // An empty stored string means no earlier launches, so parsing is skipped and the list
            // starts empty.
            boolean enabled = storedTimes.length() > 0;
            if (enabled) {
                try {
                    JSONArray jsonArray = new JSONArray(storedTimes);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        Object obj = jsonArray.get(i);
                        Objects.requireNonNull(obj, AdConfig.decodeString("", ""));
                        timestamps.add((Long) obj);
                    }
                } catch (Exception e) {
                    // A parse or cast failure is printed, and the list keeps the entries read
                    // before it.
                    e.printStackTrace();
                }
            }
            // The current launch is appended last, which keeps the list in launch order. For
            // example, two stored times become three, and the whole list is written back as a JSON
            // array.
            timestamps.add(System.currentTimeMillis());
            try {
                JSONArray jsonArray = new JSONArray();
                Iterator it = timestamps.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Objects.requireNonNull(next, AdConfig.decodeString("", ""));
                    jsonArray.put(((Long) next).longValue());
                }
                ConfigManager.get(UsageStats.PREFS_NAME).putString(UsageStats.KEY_ENABLED, jsonArray.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            launchTimes = timestamps;
        }
        // A first user only gets both report flags set; counts are neither reported nor cleared on
        // this launch.
        if (isFirstUser) {
            ConfigManager.get(UsageStats.PREFS_NAME).putBoolean(UsageStats.KEY_FIRST_LAUNCH, true, false);
            ConfigManager.get(UsageStats.PREFS_NAME).putBoolean(UsageStats.KEY_LAST_SHOWN, true, false);
        } else {
            // Weekly counts are summed (for example, {2, 0, 5} gives 7), and the formatted total
            // is reported as one event.
            int[] usageCounts = usageStats.getWeeklyCounts();
            boolean firstLaunch = ConfigManager.get(UsageStats.PREFS_NAME).getBoolean(UsageStats.KEY_FIRST_LAUNCH, false);
            int total = 0;
            for (int count : usageCounts) {
                total += count;
            }
            StringBuilder builder = new StringBuilder();
            String label;
            String labelKey;
            if (firstLaunch) {
                label = "";
                labelKey = "";
            } else {
                label = "";
                labelKey = "";
            }
            String totalText = IntFormatter.format(label, labelKey, builder, total);
            EventReporter.INSTANCE.reportEvent(UsageStats.KEY_INDICATOR, AdConfig.decodeString("", ""), totalText);
            if (launchTimes != null) {
                usageStats.scheduleNext(launchTimes, interval);
                boolean lastShown = ConfigManager.get(UsageStats.PREFS_NAME).getBoolean(UsageStats.KEY_LAST_SHOWN, false);
                long currentTimeMillis = System.currentTimeMillis();
                // This report is sent once, when the flag is set and more than 86400000 ms (one
                // day) has passed since the first recorded launch; the flag is then cleared.
                if (lastShown && currentTimeMillis - ((Number) launchTimes.get(0)).longValue() > 86400000) {
                    int size = launchTimes.size();
                    // launches within one day of the first recorded launch
                    int launchCount = 1;
                    // Counting stops at the first timestamp more than a day after the first. For
                    // example, launches at 0 h, 2 h, 20 h and 30 h give 3.
                    for (int i = 1; i < size
                            && ((Number) launchTimes.get(i)).longValue() - ((Number) launchTimes.get(0)).longValue() <= 86400000; i++) {
                        launchCount++;
                    }
                    EventReporter.INSTANCE.reportEvent(UsageStats.KEY_INDICATOR, AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + launchCount);
                    ConfigManager.get(UsageStats.PREFS_NAME).putBoolean(UsageStats.KEY_LAST_SHOWN, false, false);
                }
            }
            String eventLabel;
            String eventLabelKey;
            if (firstLaunch) {
                eventLabel = "";
                eventLabelKey = "";
            } else {
                eventLabel = "";
                eventLabelKey = "";
            }
            String eventKey = AdConfig.decodeString(eventLabel, eventLabelKey);
            int[] eventCounts = usageStats.getMonthlyCounts();
            // Each nonzero monthly count becomes its own event. Its value is the decoded key, an
            // underscore, getEventKey(index), an underscore and the count; zero entries are
            // skipped.
            Iterator eventIterator = new IndexRange(0, eventCounts.length - 1).iterator();
            while (((IndexRangeIterator) eventIterator).hasNext) {
                int index = ((IndexIterator) eventIterator).nextIndex();
                if (eventCounts[index] != 0) {
                    EventReporter.INSTANCE.reportEvent(UsageStats.KEY_INDICATOR, eventKey, eventKey + "_" + usageStats.getEventKey(index) + "_" + eventCounts[index]);
                }
            }
            String usageLabel;
            String usageLabelKey;
            if (firstLaunch) {
                usageLabel = "";
                usageLabelKey = "";
            } else {
                usageLabel = "";
                usageLabelKey = "";
            }
            String usageKey = AdConfig.decodeString(usageLabel, usageLabelKey);
            // Weekly counts are reported the same way under their own key, again naming each index
            // with getEventKey().
            Iterator usageIterator = new IndexRange(0, usageCounts.length - 1).iterator();
            while (((IndexRangeIterator) usageIterator).hasNext) {
                int index = ((IndexIterator) usageIterator).nextIndex();
                if (usageCounts[index] != 0) {
                    EventReporter.INSTANCE.reportEvent(UsageStats.KEY_INDICATOR, usageKey, usageKey + "_" + usageStats.getEventKey(index) + "_" + usageCounts[index]);
                }
            }
            // After reporting, the first-launch flag is cleared and both stored count strings are
            // emptied, so the next launch reports only new counts.
            ConfigManager.get(UsageStats.PREFS_NAME).putBoolean(UsageStats.KEY_FIRST_LAUNCH, false, false);
            ConfigManager.get(UsageStats.PREFS_NAME).putString(UsageStats.KEY_WEEKLY_COUNTS, "");
            ConfigManager.get(UsageStats.PREFS_NAME).putString(UsageStats.KEY_MONTHLY_COUNTS, "");
        }
    }

    /**
     * Synchronized, so concurrent first calls create a single MediaItem for this application.
     */
    public synchronized MediaItem getAppComponent() {
        if (this.appComponent == null) {
            this.appComponent = new MediaItem(this);
        }
        return this.appComponent;
    }

    /**
     * Same lazy, synchronized pattern as getAppComponent(), here for the AppInitializer.
     */
    public synchronized AppInitializer getAppInitializer() {
        if (this.appInitializer == null) {
            this.appInitializer = new AppInitializer(this);
        }
        return this.appInitializer;
    }

    public MediaItem getStorage() {
        return getAppComponent();
    }

    /**
     * Returns the stamped first-user version, identical to getFirstUserVersion().
     */
    public long getUsageCount() {
        return getFirstUserVersion();
    }

    /**
     * Uses the long version code on API 28 and later and the int field before that. Any failure,
     * such as a missing package entry, is printed and yields 0.
     */
    public long getVersionCode() {
        long versionCode;
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = (long) packageInfo.versionCode;
            }
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
