/*
 * The apply behaviour depends on the int given at construction. Mode 0 maps cursor rows to a list
 * of built c5.p_2 values, and every other mode turns a d9.b0_2 into UTF-8 bytes through h9.a_2.b.
 * The class also logs a settings event on a string result and parses a JSON object with name,
 * size, uuid and baseAddress into a d9.o_2. The five instances differ only in mode, and all but
 * ROW_MAPPER take the default branch.
 */
package app.storage;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import analytics.EventLogger;

import listeners.StringCallback;

import com.google.android.gms.ads.OnAdInspectorClosedListener;

import app.ads.AdConfig;

import app.storage.w_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

import lib.produce.ad.debug.DebugAdActivity;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class SettingsRowAdapter implements w_2.b_2, e9.a_2.a_3, OnAdInspectorClosedListener, StringCallback {
    public static final SettingsRowAdapter ROW_MAPPER = new SettingsRowAdapter(0);
    public static final SettingsRowAdapter SIZED_MAPPER = new SettingsRowAdapter(1);
    public static final SettingsRowAdapter URL_MAPPER = new SettingsRowAdapter(2);
    public static final SettingsRowAdapter UUID_MAPPER = new SettingsRowAdapter(3);
    public static final SettingsRowAdapter ADDRESS_MAPPER = new SettingsRowAdapter(4);
    /**
     * Only 0 selects the cursor branch; any other value falls through to default.
     */
    public final int switching_field;

    public SettingsRowAdapter(int i) {
        this.switching_field = i;
    }

    @Override
    public Object apply(Object input) {
        switch (this.switching_field) {
            case 0: {
                Cursor cursor = (Cursor) input;
                z4.a_2 encoding = w_2.k;
                ArrayList<Object> list = new ArrayList<>();
                // Columns 1 to 3 of each row are read and column 0 is ignored; an empty cursor
                // gives an empty list.
                while (cursor.moveToNext()) {
                    c5.p_2.a_2 builder = c5.p_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(m5.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null extras column stays null instead of reaching decode; non-null text
                    // uses flag 0, Base64.DEFAULT.
                    byte[] extrasBytes = extras == null ? null : Base64.decode(extras, 0);
                    // The builder is cast to c5.i_2.b_2 so the decoded bytes can be set straight
                    // on its field; any other builder type would throw ClassCastException.
                    c5.i_2.b_2 contextBuilder = (c5.i_2.b_2) builder;
                    contextBuilder.b = extrasBytes;
                    list.add(contextBuilder.a());
                }
                return list;
            }
            default: {
                d9.b0_2 report = (d9.b0_2) input;
                // The input must be a d9.b0_2; the produced text is encoded with UTF-8.
                return h9.a_2.b.i(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public void onResult(String logCode) {
        int state = MainSettingActivity.state;
        EventLogger.log$default(EventLogger.INSTANCE, "settings", AdConfig.decodeString("", ""), null, 4);
    }

    @Override
    public void a(o5.c_2 event) {
        String str = DebugAdActivity.TAG;
    }

    @Override
    public Object b(JsonReader in2) throws IOException {
        l9.a_2 adapterMemoryCache = e9.a_2.a;
        in2.beginObject();
        Long l = null;
        Long l2 = null;
        String str = null;
        String str2 = null;
        while (in2.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps the last value read.
            switch (in2.nextName()) {
                case "name":
                    str = in2.nextString();
                    Objects.requireNonNull(str, "Null name");
                    break;
                case "size":
                    l2 = Long.valueOf(in2.nextLong());
                    break;
                case "uuid":
                    // The uuid arrives as NO_WRAP Base64 (flag 2) and is turned into text with the
                    // charset in d9.b0_2.a; it is optional, so when absent it stays null.
                    byte[] decodeUuid = Base64.decode(in2.nextString(), 2);
                    str2 = new String(decodeUuid, d9.b0_2.a);
                    break;
                case "baseAddress":
                    l = Long.valueOf(in2.nextLong());
                    break;
                default:
                    in2.skipValue();
                    break;
            }
        }
        in2.endObject();
        // Only baseAddress, size and name are required, checked in that order; an object holding
        // just name yields "Missing required properties: baseAddress size".
        String str3 = "";
        if (l == null) {
            str3 = str3 + " baseAddress";
        }
        if (l2 == null) {
            str3 = str3 + " size";
        }
        if (str == null) {
            str3 = str3 + " name";
        }
        if (str3.isEmpty()) {
            // Both Longs were checked above, so unboxing here cannot throw.
            return new d9.o_2(l.longValue(), l2.longValue(), str, str2, null);
        }
        throw new IllegalStateException("Missing required properties:" + str3);
    }
}
