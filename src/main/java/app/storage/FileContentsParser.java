/*
 * Three stateless singletons cover three unrelated hooks. The first advances a Cursor to report
 * whether a row exists. The second logs a settings event carrying an error message. The third
 * parses a JSON object with filename and contents into a d9.g_2.
 */
package app.storage;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import analytics.EventLogger;

import listeners.StringCallback;

import app.ads.AdConfig;

import app.storage.w_2;

import java.io.IOException;
import java.util.Objects;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class FileContentsParser implements w_2.b_2, e9.a_2.a_3, StringCallback {
    public static final FileContentsParser CONTENTS_PARSER = new FileContentsParser();
    public static final FileContentsParser EXISTS_PARSER = new FileContentsParser();
    public static final FileContentsParser FILENAME_PARSER = new FileContentsParser();

    @Override
    public Object apply(Object input) {
        // Returns true when the cursor could move onto a row, so a query answers whether it
        // matched anything; the cursor position moves as a side effect.
        return ((Cursor) input).moveToNext();
    }

    @Override
    public void onResult(String errorMessage) {
        int state = MainSettingActivity.state;
        AdConfig.decodeString("", "");
        EventLogger logger = EventLogger.INSTANCE;
        String name = AdConfig.decodeString("", "");
        logger.log("settings", name, new StringBuilder().append("").append(errorMessage).append("").toString());
    }

    @Override
    public Object b(JsonReader in2) throws IOException {
        l9.a_2 adapterMemoryCache = e9.a_2.a;
        in2.beginObject();
        String str = null;
        byte[] bArr = null;
        // Unknown keys are skipped so extra fields do not fail the parse, and a repeated key
        // overwrites the earlier value.
        while (in2.hasNext()) {
            String nextName = in2.nextName();
            Objects.requireNonNull(nextName);
            if (nextName.equals("filename")) {
                str = in2.nextString();
                Objects.requireNonNull(str, "Null filename");
            } else if (!nextName.equals("contents")) {
                in2.skipValue();
            } else {
                // Flag 2 is Base64.NO_WRAP; a malformed payload makes decode throw
                // IllegalArgumentException.
                bArr = Base64.decode(in2.nextString(), 2);
                Objects.requireNonNull(bArr, "Null contents");
            }
        }
        in2.endObject();
        // Missing keys are gathered into one message, for example an object with neither key gives
        // "Missing required properties: filename contents".
        String str2 = "";
        if (str == null) {
            str2 = str2 + " filename";
        }
        if (bArr == null) {
            str2 = str2 + " contents";
        }
        if (str2.isEmpty()) {
            return new d9.g_2(str, bArr, null);
        }
        throw new IllegalStateException("Missing required properties:" + str2);
    }
}
