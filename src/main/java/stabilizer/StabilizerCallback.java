package stabilizer;

import app.popup.FilterAdapter;

/** Hands the filter list's choice back to the camera panel that opened it (its owner). */
public final class StabilizerCallback implements FilterAdapter.FilterCallback {
    public final Object owner;

    public StabilizerCallback(Object owner) {
        this.owner = owner;
    }
}
