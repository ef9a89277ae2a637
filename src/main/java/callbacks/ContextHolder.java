package callbacks;

import android.app.Application;

import lib.commons.utils.AppContext;

// The upgrade library's hold on the application; hands on to lib.commons.utils.AppContext.
public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    private ContextHolder() {
    }

    public final void attach(Application application) {
        AppContext.init(application);
    }
}
