package config;

import android.text.TextUtils;

/** What a preset filter draws: the lookup image it blends in (a file path or an asset name). */
public class FilterConfig {
    public final String path;

    public FilterConfig(String path) {
        this.path = path;
    }

    /** True for the plain preview (no lookup image). */
    public boolean isNone() {
        return TextUtils.isEmpty(path);
    }

    /** The camera screen's name for isNone: nothing to load for the preview. */
    public boolean isLoaded() {
        return isNone();
    }
}
