/*
 * One upload attempt for a transport context. It runs a SettingsDispatcher over the event store
 * through the guard, then checks connectivity. Without a connected network it reschedules through
 * RecordFailureTask; otherwise it calls performUpload. A GuardException inside the try reschedules
 * with attemptNumber plus one directly. completion runs in every case.
 */
package scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks.SettingsDispatcher;
import storage.EventRepository;
import sync.GuardException;
import sync.SectionGuard;
import transport.TransportKey;

import java.util.Objects;

public final class UploadTask implements Runnable {
    public final UploadCoordinator owner;
    public final TransportKey transportContext;
    public final int attemptNumber;
    public final Runnable completion;

    public UploadTask(UploadCoordinator owner, TransportKey transportContext, int attemptNumber, Runnable completion) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.completion = completion;
    }

    @Override
    public final void run() {
        UploadCoordinator owner = this.owner;
        TransportKey transportContext = this.transportContext;
        int attemptNumber = this.attemptNumber;
        Runnable completion = this.completion;
        try {
            SectionGuard guard = owner.guard;
            EventRepository store = owner.eventStore;
            // A null store fails here with NullPointerException, which is not caught and
            // propagates after completion runs.
            Objects.requireNonNull(store);
            guard.runSection(new SettingsDispatcher(store, 1));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) owner.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // Null network info, meaning no active network, counts the same as disconnected.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                owner.guard.runSection(new RecordFailureTask(owner, transportContext, attemptNumber));
            } else {
                owner.performUpload(transportContext, attemptNumber);
            }
        } catch (GuardException unused) {
            // Same rescheduling as RecordFailureTask, but called directly rather than through the
            // guard.
            owner.workScheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            completion.run();
        }
    }
}
