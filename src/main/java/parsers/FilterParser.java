package parsers;

import org.json.JSONObject;

import presets.FilterConfig;

/** Reads one entry of the filter list: {"id": 1, "name": "...", "preset": 0, "path": "..."}. */
public final class FilterParser {

    private FilterParser() {
    }

    /** The entry, or null when it has no id or no name. */
    public static FilterConfig parse(JSONObject json) {
        if (json == null || !json.has("id") || json.optString("name", "").isEmpty()) {
            return null;
        }
        String path = json.has("path") && !json.isNull("path") ? json.optString("path") : null;
        return new FilterConfig(json.optInt("id"), json.optString("name"), json.optInt("preset", -1),
                new config.FilterConfig(path));
    }
}
