/*
 * Carries a consent debug flag fixed at construction, plus a builder that keeps the application
 * context and an initially empty entries list.
 */
package consent2;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;

public class ConsentOptions {
    public final boolean debug;
    public ConsentOptions(boolean debug, Builder builder) {
        this.debug = debug;
    }
    public static class Builder{

        public final List entries = new ArrayList();

        public final Context appContext;
        public Builder(@RecentlyNonNull Context context) {
            appContext = context.getApplicationContext();
        }
    }
}
