// Stand-in for the data transport's log response parser (not served): reads the JSON reply of a POST.
package model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static BatchResponse parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            text.append(buffer, 0, count);
        }
        try {
            return new BatchResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException("Couldn't parse the log response", e);
        }
    }
}
