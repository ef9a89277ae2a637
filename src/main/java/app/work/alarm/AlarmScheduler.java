/*
 * Links each work spec to an integer system id and arms one exact wake-up alarm for each id.
 * scheduleAlarm either reuses the spec's stored id, cancelling and re-arming its alarm, or takes a
 * new id from a stored counter, records it and arms the alarm. The id is also the PendingIntent
 * request code, which is how cancelAlarm and setExactAlarm reach the same alarm.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import model.PreferenceEntry;
import model.PreferenceStore;
import model.PreferenceStoreImpl;
import model.SystemIdRecord;
import model.SystemIdRecordDao;

import runtime.WorkRuntime;

import sync.AlarmLock;

import logging.Logger;

/**
 * Schedules and cancels exact alarms with {@link AlarmManager} for work specs.
 */

public class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * Schedules an exact alarm for the work spec, reusing its stored system id or allocating a new one.
     */
    public static void scheduleAlarm(Context context, WorkRuntime workManager,
                                     String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.database;
        SystemIdRecordDao systemIdInfoDao = (SystemIdRecordDao) workDatabase.n();
        SystemIdRecord systemIdInfo = systemIdInfoDao.find(workSpecId);

        if (systemIdInfo != null) {
            // Cancelling first drops any alarm still armed under this id before the new trigger
            // time is set.
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            int alarmId;
            // Allocates the next alarm id in a transaction; the stored counter wraps to 0 at Integer.MAX_VALUE.
            synchronized (AlarmLock.class) {
                workDatabase.c();
                try {
                    Long id = ((PreferenceStoreImpl) workDatabase.m()).getLong("next_alarm_manager_id");
                    alarmId = (id != null) ? id.intValue() : 0;
                    // A missing counter gives id 0 and stores 1; a stored 41 gives 41 and stores
                    // 42.
                    int nextAlarmId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
                    PreferenceStore preferenceStore = workDatabase.m();
                    PreferenceEntry newValue = new PreferenceEntry("next_alarm_manager_id", nextAlarmId);
                    ((PreferenceStoreImpl) preferenceStore).put(newValue);
                    workDatabase.k();
                } finally {
                    workDatabase.g();
                }
            }
            SystemIdRecord newSystemIdInfo = new SystemIdRecord(workSpecId, alarmId);
            // The new mapping is saved before the alarm is armed, so a later scheduleAlarm for
            // this spec takes the reuse branch.
            systemIdInfoDao.insert(newSystemIdInfo);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * Cancels existing alarm in {@link AlarmManager}.
     */
    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = androidx.work.impl.background.systemalarm.a_2.c(
                context,
                workSpecId);
        // FLAG_NO_CREATE returns null when no matching pending intent exists, and in that case
        // nothing is cancelled or logged.
        PendingIntent pendingIntent = PendingIntent.getService(
                context, alarmId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null && alarmManager != null) {
             String message = String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    alarmId);
             Logger.debug(TAG, message);
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = androidx.work.impl.background.systemalarm.a_2.c(
                context,
                workSpecId);
        // FLAG_UPDATE_CURRENT reuses a matching pending intent for this request code and replaces
        // its extras; FLAG_IMMUTABLE stops receivers from changing it.
        PendingIntent pendingIntent = PendingIntent.getService(
                context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Without an AlarmManager no alarm is set, and no error is raised.
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds and wakes the device when the
            // alarm fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
