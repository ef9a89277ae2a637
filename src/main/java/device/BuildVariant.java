package device;

import android.os.Build;

import java.util.Locale;

import app.ads.AdConfig;

// The device maker family the process runs on (Build.MANUFACTURER); VALUES names the makers the
// app treats apart.
public final class BuildVariant {
    public static final String[] VALUES = {AdConfig.decodeString("", "")};

    private static BuildVariant current;

    public final String value;

    private BuildVariant(String value) {
        this.value = value;
    }

    public static synchronized BuildVariant current() {
        if (current == null) {
            String manufacturer = Build.MANUFACTURER;
            current = new BuildVariant(manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT));
        }
        return current;
    }
}
