/*
 * Chooses the random-source implementation by platform level. SdkVersion reads the SDK number once
 * at class load, and createImpl builds a ThreadLocalRandomSource for level 24 or higher and a
 * DefaultErrorReporter otherwise.
 */
package app.compat2;

import app.platformimpl.BaseRandomSource;

import util.random.AbstractRandom;
import util.random.DefaultErrorReporter;

import app.random.ThreadLocalRandomSource;

public class SdkAwareAdTracker extends BaseRandomSource {
    @Override
    public AbstractRandom createImpl() {
        Integer sdk = SdkVersion.SDK;
        // An unknown level (null) also takes the ThreadLocalRandomSource branch.
        return (sdk == null || sdk.intValue() >= 24) ? new ThreadLocalRandomSource() : new DefaultErrorReporter();
    }

    public static final class SdkVersion {

        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        public static final Integer SDK;

        static {
            Integer sdkInt;
            try {
                // Read by reflection so this runs where the Android Build class is absent; any
                // Throwable leaves the value null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable th) {
                sdkInt = null;
            }
            SDK = (sdkInt != null && sdkInt.intValue() > 0) ? sdkInt : null;
        }
    }
}
