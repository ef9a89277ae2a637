/*
 * Two shared singletons serve three callback roles. When the database cannot be opened, the
 * failure is turned into a timeout error. JSON reading is delegated to e9.a_2.a, and a settings
 * event is logged when a string result arrives. Neither instance holds state, so both behave the
 * same.
 */
package app.storage;

import android.util.JsonReader;

import analytics.EventLogger;

import listeners.StringCallback;

import app.ads.AdConfig;

import app.storage.w_2;

import java.io.IOException;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class DbTimeoutMapper implements w_2.b_2, e9.a_2.a_3, StringCallback {
    public static final DbTimeoutMapper TIMEOUT_MAPPER = new DbTimeoutMapper();
    public static final DbTimeoutMapper TIMEOUT_READER = new DbTimeoutMapper();

    @Override
    public void onResult(String roomName) {
        int state = MainSettingActivity.state;
        EventLogger.log$default(EventLogger.INSTANCE, "settings", AdConfig.decodeString("", ""), null, 4);
    }

    @Override
    public Object b(JsonReader in2) throws IOException {
        return e9.a_2.a(in2);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a Throwable, or the cast fails before the error is built; apply never
        // returns normally and keeps the original failure as the cause.
        Throwable cause = (Throwable) input;
        z4.a_2 encoding = w_2.k;
        throw new k5.a_2("Timed out while trying to open db.", cause);
    }
}
