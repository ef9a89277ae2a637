// Name under which the base screens set a click listener that ignores quick repeats; hands on to
// app.device.ClickUtils.
package toolkit.core.android.view.ext;

import android.app.Application;
import android.view.View;

import app.device.ClickUtils;
import lib.commons.utils.AppContext;
import kotlin.jvm.functions.Function1;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void init(Application application) {
        AppContext.init(application);
    }

    public static void setOnSafeClickListener(View view, long delay, Function1<? super View, ?> action, int defaults) {
        ClickUtils.setOnSafeClick(view, delay, action, defaults);
    }
}
