/*
 * Wraps loading the event store's batch for one transport context as a SectionGuard section,
 * returning the loaded batch from execute.
 */
package scheduling;

import sync.SectionGuard;
import transport.TransportKey;

public final class LoadEventsSupplier implements SectionGuard.Section {
    public final UploadCoordinator owner;
    public final TransportKey transportContext;

    public LoadEventsSupplier(UploadCoordinator owner, TransportKey transportContext) {
        this.owner = owner;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        return owner.eventStore.loadBatch(transportContext);
    }
}
