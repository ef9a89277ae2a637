/*
 * Click handler for the explanation dialog that PermissionHelper.showRationale(1) opens. On click
 * it logs, then asks for one permission through the owner's activity under the stored request
 * code. It also sets audioDialogDismissed, so the next showRationale(1) call only resets that
 * flag.
 */
package app.camera3;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

import logging.Logger;

public final class AudioRequestClickListener implements View.OnClickListener {
    public final PermissionHelper owner;
    public final int requestCode;

    public AudioRequestClickListener(PermissionHelper permissionHelper, int requestCode) {
        this.owner = permissionHelper;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        PermissionHelper owner = this.owner;
        final int requestCode = this.requestCode;
        // Throws NullPointerException before any request is made if the listener was built without
        // an owner.
        Objects.requireNonNull(owner);
        Logger.info(PermissionHelper.logTag, app.ads.AdConfig.decodeString("", ""));
        ActivityCompat.requestPermissions(owner.activity, new String[]{(app.ads.AdConfig.decodeString("", ""))}, requestCode);
        // Skips the next explanation dialog, since the request was just made from it
        owner.audioDialogDismissed = true;
    }
}
