/*
 * Stateless singletons for three hooks. One reports whether a cursor holds any rows. One logs a
 * settings event with the given string as its value. One delegates JSON reading to e9.a_2.e.
 */
package app.storage;

import android.database.Cursor;
import android.util.JsonReader;

import analytics.EventLogger;

import listeners.StringCallback;

import app.ads.AdConfig;

import app.storage.w_2;

import java.io.IOException;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class RowCountChecker implements w_2.b_2, e9.a_2.a_3, StringCallback {
    public static final RowCountChecker COUNT_CHECKER = new RowCountChecker();
    public static final RowCountChecker ROW_EXISTS_CHECKER = new RowCountChecker();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        z4.a_2 encoding = w_2.k;
        // Uses getCount rather than moving the cursor, so the position is left untouched; a
        // zero-row result gives false.
        return cursor.getCount() > 0;
    }

    @Override
    public void onResult(String roomName) {
        int state = MainSettingActivity.state;
        AdConfig.decodeString("", "");
        EventLogger.INSTANCE.log("settings", AdConfig.decodeString("", ""), roomName);
    }

    @Override
    public Object b(JsonReader in2) throws IOException {
        return e9.a_2.e(in2);
    }
}
