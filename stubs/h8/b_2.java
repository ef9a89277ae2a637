// Stand-in for Play Core's AppUpdateManager (shortened name h8.b_2), which is not here. The store
// offers no update unless one is given with setOfferedUpdate. A started flexible or immediate flow
// reports its install states (pending, downloading, downloaded; an immediate one then installs) to
// the registered listeners on the main looper; completeUpdate installs a downloaded update.
package h8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;


import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static a_2 offered;

    private final Context context;
    private final List<j8.b_2> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int installStatus;
    private long bytesDownloaded;

    b_2(Context context) {
        this.context = context;
    }

    /** The update the store offers from now on; null offers none. */
    public static synchronized void setOfferedUpdate(a_2 info) {
        offered = info;
        d_2.f_3 = null;
    }

    private static synchronized a_2 offered() {
        return offered;
    }

    /** getAppUpdateInfo */
    public c7.i_2 e() {
        c7.i_2 task = new c7.i_2();
        a_2 update = offered();
        if (update == null || installStatus == 4) {
            task.setResult(new a_2(0, 1, 0, 0L, 0L, 0, false, false));
        } else if (installStatus != 0) {
            task.setResult(new a_2(update.a, installStatus == 11 ? 2 : 3, installStatus, bytesDownloaded,
                    update.e, update.f, update.a(0), update.a(1)));
        } else {
            task.setResult(update);
        }
        return task;
    }

    /** startUpdateFlowForResult: false when the info does not allow the type or a flow runs. */
    public boolean a(a_2 info, ActivityResultLauncher<IntentSenderRequest> launcher, c_2 options) {
        if (info == null || launcher == null || options == null || !info.a(options.a)) {
            return false;
        }
        if (installStatus != 0 && installStatus != 5 && installStatus != 6) {
            return false;
        }
        final long total = info.e;
        post(1, 0L, total);
        post(2, 0L, total);
        post(2, total / 2, total);
        post(2, total, total);
        post(11, total, total);
        if (options.a == 1) {
            post(3, total, total);
            post(4, total, total);
        }
        return true;
    }

    /** completeUpdate: installs a downloaded update. */
    public c7.i_2 c() {
        c7.i_2 task = new c7.i_2();
        if (installStatus != 11) {
            task.setException(new IllegalStateException("No downloaded update to install"));
            return task;
        }
        post(3, bytesDownloaded, bytesDownloaded);
        post(4, bytesDownloaded, bytesDownloaded);
        task.setResult(null);
        return task;
    }

    /** registerListener */
    public synchronized void d(j8.b_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** unregisterListener */
    public synchronized void b(j8.b_2 listener) {
        listeners.remove(listener);
    }

    private void post(final int status, final long downloaded, final long total) {
        synchronized (this) {
            installStatus = status;
            bytesDownloaded = downloaded;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<j8.b_2> current;
                synchronized (b_2.this) {
                    current = new ArrayList<>(listeners);
                }
                InstallState state = new InstallState(status, downloaded, total);
                for (j8.b_2 listener : current) {
                    listener.a(state);
                }
            }
        });
    }
}
