/*
 * Reads the stored last metrics upload time from global_log_event_state with LIMIT 1. The cursor
 * and the constructor's timestamp then go to w_2.t wrapped in a LastMetricsUploadReader.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.storage.w_2;

public final class LastMetricsUploadQuery implements w_2.b_2 {
    public final long timestampMs;

    @Override
    public final Object apply(Object input) {
        return w_2.t(((SQLiteDatabase) input).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastMetricsUploadReader(this.timestampMs));
    }

    public LastMetricsUploadQuery(long timestampMs2) {
        this.timestampMs = timestampMs2;
    }
}
