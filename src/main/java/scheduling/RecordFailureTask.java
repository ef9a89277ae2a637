/*
 * Section that asks the work scheduler to schedule the transport context again with the attempt
 * number raised by one, so attempt 2 is scheduled as 3. UploadTask runs it when no network is
 * connected.
 */
package scheduling;

import sync.SectionGuard;
import transport.TransportKey;

public final class RecordFailureTask implements SectionGuard.Section {
    public final UploadCoordinator owner;
    public final TransportKey transportContext;
    public final int attemptNumber;

    public RecordFailureTask(UploadCoordinator owner, TransportKey transportContext, int attemptNumber) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        owner.workScheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
