package stabilizer;

import android.app.Activity;

import app.popup.FilterAdapter;
import dialog.KeyCancelDialog;

/** Hands the filter list's choice back to the camera panel that opened it (its owner); closes the owning activity from the exit dialog. */
public final class StabilizerCallback implements FilterAdapter.FilterCallback, KeyCancelDialog.BackPressListener {
    public final Object owner;

    public StabilizerCallback(Object owner) {
        this.owner = owner;
    }

    public void onCancel() {
        ((Activity) owner).finish();
    }
}
