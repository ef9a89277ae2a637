// Stand-in for Crashlytics' CrashlyticsReport under its shortened name (not served): a is its text charset.
package d9;

import java.nio.charset.Charset;

public abstract class b0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
