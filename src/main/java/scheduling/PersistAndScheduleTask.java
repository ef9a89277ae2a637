/*
 * Section that first passes the events to recordFailure, then sets the transport context's next
 * call time to the clock's current time plus delayMs. With now 10000 and delayMs 30000, the next
 * call time is 40000.
 */
package scheduling;

import sync.SectionGuard;
import transport.TransportKey;

public final class PersistAndScheduleTask implements SectionGuard.Section {
    public final UploadCoordinator owner;
    public final Iterable events;
    public final TransportKey transportContext;
    public final long delayMs;

    public PersistAndScheduleTask(UploadCoordinator owner, Iterable events, TransportKey transportContext, long delayMs) {
        this.owner = owner;
        this.events = events;
        this.transportContext = transportContext;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        owner.eventStore.recordFailure(events);
        owner.eventStore.setNextCallTime(transportContext, owner.clock.now() + delayMs);
        return null;
    }
}
