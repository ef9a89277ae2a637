/*
 * Maps a cursor by pairing its first column on the first row with the timestamp given at
 * construction, building an f5.f.
 */
package app.storage;

import android.database.Cursor;

import app.storage.w_2;

public final class LastMetricsUploadReader implements w_2.b_2 {
    public final long timestampMs;

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // The result of moveToNext is ignored, so on an empty cursor getLong throws instead of
        // giving a default.
        cursor.moveToNext();
        return new f5.f(cursor.getLong(0), this.timestampMs);
    }

    public LastMetricsUploadReader(long timestampMs2) {
        this.timestampMs = timestampMs2;
    }
}
