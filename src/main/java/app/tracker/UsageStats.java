/*
 * Keeps per-event usage counters and reports retention milestones, storing everything through
 * ConfigManager under PREFS_NAME. The counters live as one 16-entry JSON array for the week and
 * another for the month. getCounterIndex maps an event name and flag to a slot, and the increment
 * methods read the array, bump that slot and write all 16 values back. scheduleNext walks the
 * interval chain 1, 7, 14 days against a list of timestamps, reporting once per interval that has
 * elapsed since the first timestamp. daysBetween supplies the calendar-day differences.
 */
package app.tracker;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

import app.ads.AdConfig;
import app.device.ConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class UsageStats {

    public static final String PREFS_NAME = AdConfig.decodeString("", "");

    public static final String KEY_FIRST_LAUNCH = AdConfig.decodeString("", "");
    public static final String KEY_LAST_SHOWN = AdConfig.decodeString("", "");
    public static final String KEY_ENABLED = AdConfig.decodeString("", "");
    /**
     * Used as the event category of every milestone that scheduleNext reports.
     */
    public static final String KEY_INDICATOR = "key_indicator";
    public static final String KEY_INTERVAL = AdConfig.decodeString("", "");
    public static final String KEY_WEEKLY_COUNTS = AdConfig.decodeString("", "");
    public static final String KEY_MONTHLY_COUNTS = AdConfig.decodeString("", "");

    public static final UsageStats INSTANCE = new UsageStats();

    /**
     * Requires a non-empty timestamps list whose first entry is the start date; days == -1 marks
     * the end of the chain. Nothing happens until at least days calendar days have passed since
     * that start.
     */
    public final void scheduleNext(List<Long> timestamps, int days) {
        if (days == -1) {
            return;
        }

        long daysFirst = daysBetween(System.currentTimeMillis(), timestamps.get(0));

        if (daysFirst >= (long) days) {
            int index = 1;
            // count starts at 1 for the first timestamp and grows over the leading run of entries
            // less than days days after it. The loop stops at the first entry outside that window,
            // and the size check keeps a one-entry list from reading index 1.
            int size = timestamps.size();
            int count = 1;

            if (size > 1) {
                while (daysBetween(timestamps.get(index), timestamps.get(0)) < (long) days) {
                    ++count;
                    if (++index >= size) {
                        break;
                    }
                }
            }

            // The label ends in days, an underscore and the count, for example 7_3 when three
            // leading timestamps fall within seven days of the first.
            EventReporter.INSTANCE.reportEvent(KEY_INDICATOR,
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "") + days + "_" + count);
            int nextDay;

            // The chain advances from 1 to 7 to 14; any other value, 14 included, leads to -1,
            // which stops the recursion.
            if (days == 1) {
                nextDay = 7;
            } else if (days == 7) {
                nextDay = 14;
            } else {
                nextDay = -1;
            }

            // Saved before recursing, so the stored value ends as the first interval not yet
            // elapsed, or -1. Example: a start 10 days ago with days = 1 reports 1 and 7, stores 7
            // and then 14, and stops because 10 < 14.
            ConfigManager.getInstance(PREFS_NAME).putInt(KEY_INTERVAL, nextDay, false);

            scheduleNext(timestamps, nextDay);
        }
    }

    /**
     * Cuts both times to local midnight before subtracting, so the result counts calendar days
     * rather than full 24-hour spans: 23:59 one day and 00:01 the next give 1. The result is
     * negative when dateMillis falls on the earlier day.
     */
    public final long daysBetween(long dateMillis, long startMillis) {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(dateMillis);
        endCalendar.set(Calendar.AM_PM, Calendar.AM);
        endCalendar.set(Calendar.HOUR, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startMillis);
        startCalendar.set(Calendar.AM_PM, Calendar.AM);
        startCalendar.set(Calendar.HOUR, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        return (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / (24 * 60 * 60 * 1000);
    }

    public final int[] getWeeklyCounts() {
        String countsStr = ConfigManager.getInstance(PREFS_NAME).getString(KEY_WEEKLY_COUNTS, "");

        // Always 16 slots, zero where nothing is stored, so any slot from getCounterIndex can be
        // indexed.
        int[] counts = new int[16];

        Intrinsics.checkNotNull(countsStr,
                AdConfig.decodeString("", ""));
        if (countsStr.length() > 0) {
            // A malformed string, a non-Integer element or more than 16 entries throws into the
            // catch, which keeps the slots filled so far and leaves the rest at zero.
            try {
                JSONArray countsArray = new JSONArray(countsStr);
                int length = countsArray.length();

                if (length > 0) {
                    int i = 0;
                    do {
                        Object object = countsArray.get(i);
                        Intrinsics.checkNotNullExpressionValue(object,
                                AdConfig.decodeString("", ""));
                        counts[i] = (Integer) object;
                        i++;
                    } while (i < length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return counts;
    }

    public final int[] getMonthlyCounts() {
        String countsStr = ConfigManager.getInstance(PREFS_NAME).getString(KEY_MONTHLY_COUNTS, "");

        // Same parsing and failure handling as getWeeklyCounts, on the monthly key.
        int[] counts = new int[16];

        Intrinsics.checkNotNull(countsStr,
                AdConfig.decodeString("", ""));
        if (countsStr.length() > 0) {
            try {
                JSONArray countsArray = new JSONArray(countsStr);
                int length = countsArray.length();

                if (length > 0) {
                    int i = 0;
                    do {
                        Object object = countsArray.get(i);
                        Intrinsics.checkNotNullExpressionValue(object,
                                AdConfig.decodeString("", ""));
                        counts[i] = (Integer) object;
                        i++;
                    } while (i < length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return counts;
    }

    // Maps an event name and flag to its slot in the 16-entry counter array; unknown names use slot 13.
    public final int getCounterIndex(String eventName, boolean isAd) {
        // Each case matches the hash first and then confirms with equals, so a different name with
        // the same hash breaks out to slot 13. Slot 12 ignores isAd, and a name reaches 13 only by
        // falling through.
        switch (eventName.hashCode()) {
            case -1810807491:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 0 : 1;
            case -1002143914:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 4 : 5;
            case 2195582:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 2 : 3;
            case 77090322:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 6 : 7;
            case 82650203:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 8 : 9;
            case 1134627477:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return 12;
            case 1166804919:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 10 : 11;
            case 1985805468:
                if (!eventName.equals(AdConfig.decodeString("", ""))) {
                    break;
                }
                return isAd ? 14 : 15;
            default:
                break;
        }
        return 13;
    }

    public final String getEventKey(int index) {
        // Slots 0 and 14 share a key, and so do slots 1 and 15. Every index not listed, including
        // 13 and out-of-range values, gets the default key.
        switch (index) {
            case 0:
            case 14:
                return AdConfig.decodeString("", "");
            case 1:
            case 15:
                return AdConfig.decodeString("", "");
            case 2:
                return AdConfig.decodeString("", "");
            case 3:
                return AdConfig.decodeString("", "");
            case 4:
                return AdConfig.decodeString("", "");
            case 5:
                return AdConfig.decodeString("", "");
            case 6:
                return AdConfig.decodeString("", "");
            case 7:
                return AdConfig.decodeString("", "");
            case 8:
                return AdConfig.decodeString("", "");
            case 9:
                return AdConfig.decodeString("", "");
            case 10:
                return AdConfig.decodeString("", "");
            case 11:
                return AdConfig.decodeString("", "");
            case 12:
                return AdConfig.decodeString("", "");
            default:
                return AdConfig.decodeString("", "zAcahbyQ");
        }
    }

    public final void incrementWeekly(String eventName, boolean isAd) {
        Intrinsics.checkNotNullParameter(eventName, AdConfig.decodeString("", ""));
        try {
            // Reads, bumps and rewrites: the whole 16-entry array is written back, so the stored
            // JSON holds 16 values after the first increment. Example: a stored value of 2 in the
            // mapped slot becomes 3.
            int[] counts = getWeeklyCounts();
            counts[getCounterIndex(eventName, isAd)]++;
            JSONArray updatedCounts = new JSONArray();
            for (int count : counts) {
                updatedCounts.put(count);
            }

            ConfigManager.getInstance(PREFS_NAME).putString(KEY_WEEKLY_COUNTS, updatedCounts.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void incrementMonthly(String eventName, boolean isAd) {
        Intrinsics.checkNotNullParameter(eventName, AdConfig.decodeString("", ""));

        try {
            // Same read-modify-write as incrementWeekly, on the monthly array.
            int[] counts = getMonthlyCounts();
            counts[getCounterIndex(eventName, isAd)]++;
            JSONArray updatedCounts = new JSONArray();
            for (int count : counts) {
                updatedCounts.put(count);
            }

            ConfigManager.getInstance(PREFS_NAME).putString(KEY_MONTHLY_COUNTS, updatedCounts.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
