/*
 * One class that serves four callback interfaces by reading the same three fields with different
 * casts, so an object only works for the method its constructor arguments fit. onResult handles a
 * camera-preview start outcome. then forwards a task to a handler with the count and a map.
 * execute sets an upload coordinator's next call time. apply adds dropped-event counts to the
 * log_event_dropped table.
 */
package scheduling;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.u0_2;

import java.util.Map;

import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

import listener.PreviewListener;
import logging.Logger;
import metrics.DropReport;
import app.camera3.AdjustOptions;
import app.camera.overlay.AspectRatioHelper;
import app.storage.RowCountChecker;
import storage.SqlEventStore;
import sync.SectionGuard;
import tasks.TaskStep;
import tasks.UpdateTask;
import text.TextUtil;
import transport.TransportKey;

import galdator.hd.camera.R;

public final class DroppedEventsRecorder implements SectionGuard.Section, TaskStep, SqlEventStore.Operation, AppContext.Callback {
    public final Object primary;
    public final long count;
    public final Object secondary;

    public DroppedEventsRecorder(Object primary, Object secondary, long count) {
        this.primary = primary;
        this.secondary = secondary;
        this.count = count;
    }

    @Override
    public void onResult(Object result) {
        AspectRatioHelper helper = (AspectRatioHelper) this.primary;
        AppContext.Callback callback = (AppContext.Callback) this.secondary;
        long startTime = this.count;
        Boolean succeeded = (Boolean) result;
        Boolean failed = Boolean.FALSE;
        // Only an explicit FALSE is failure; TRUE or null takes the success branch, and a
        // non-Boolean result throws on the cast.
        if (failed.equals(succeeded)) {
            ToastUtils.show(((AdjustOptions) helper.host).owner.context, R.string.failed_to_start_camera_preview);
            if (callback != null) {
                callback.onResult(failed);
            }
        } else {
            helper.previewStarted = true;
            String tag = AspectRatioHelper.TAG;
            u0_2.e("", "",
                    new StringBuilder(), startTime, tag);
            // restartPending is not reset here; the listener is notified and pendingRequest is
            // cleared.
            if (helper.restartPending) {
                Logger.debug(tag, TextUtil.concat("", ""));
                PreviewListener listener = helper.previewListener;
                if (listener != null) {
                    listener.onPreviewRestarted();
                }
                helper.pendingRequest = null;
            }
            // Switching is cleared and the preview state refreshed before the callback receives
            // TRUE.
            helper.setSwitching(false);
            helper.updatePreviewState();
            u0_2.e("", "",
                    new StringBuilder(), startTime, tag);
            if (callback != null) {
                callback.onResult(Boolean.TRUE);
            }
        }
    }

    @Override
    public Object then(UpdateTask task) {
        // Needs the second constructor, which puts the handler in primary and a Map in secondary.
        com.google.firebase.remoteconfig.internal.b_2 this_ = (com.google.firebase.remoteconfig.internal.b_2) this.primary;
        int[] ignored = com.google.firebase.remoteconfig.internal.b_2.j;
        return this_.b(task, count, (Map) this.secondary);
    }

    @Override
    public Object execute() {
        UploadCoordinator this_ = (UploadCoordinator) this.primary;
        TransportKey transportContext = (TransportKey) this.secondary;
        long delta = count;
        // Count is a delay added to the clock: now 1000 with count 500 gives 1500.
        this_.eventStore.setNextCallTime(transportContext, this_.clock.now() + delta);
        return null;
    }

    @Override
    public Object apply(Object obj) {
        String source = (String) this.primary;
        DropReport.Reason reason = (DropReport.Reason) this.secondary;
        long dropped = this.count;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // One row is kept per source and numeric reason code. If it is missing, a row is inserted
        // with this count; otherwise the count is added, so stored 5 plus dropped 3 gives 8.
        boolean exist = ((Boolean) SqlEventStore.readCursor(database.rawQuery(
            "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{source, Integer.toString(reason.code)}), RowCountChecker.COUNT_CHECKER)).booleanValue();
        if (!exist) {
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", Integer.valueOf(reason.code));
            values.put("events_dropped_count", Long.valueOf(dropped));
            database.insert("log_event_dropped", null, values);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ");
            sb.append(dropped);
            sb.append(" WHERE log_source = ? AND reason = ?");
            String sql = sb.toString();
            database.execSQL(sql, new String[]{source, Integer.toString(reason.code)});
        }
        return null;
    }

    /**
     * Same field slots as the first constructor, but count comes before the map in the argument
     * order.
     */
    public DroppedEventsRecorder(com.google.firebase.remoteconfig.internal.b_2 handler, long count, Map headers) {
        this.primary = handler;
        this.count = count;
        this.secondary = headers;
    }
}
