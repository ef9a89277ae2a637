/*
 * Handles a click by asking the helper's activity for two runtime permissions through
 * ActivityCompat, passing the request code given at construction so the answer can be matched
 * later. After issuing the request it sets locationDialogDismissed on the same helper, so state is
 * shared with PermissionHelper.
 */
package app.camera3;

import android.view.View;

import codec.StringDecoder;
import androidx.core.app.ActivityCompat;
import logging.Logger;

import java.util.Objects;

public final class PermissionClickListener implements View.OnClickListener
{
    public final int requestCode;
    public final PermissionHelper helper;

    public PermissionClickListener(PermissionHelper locationHelper, int requestCode)
    {
        this.helper = locationHelper;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view)
    {
        PermissionHelper h = this.helper;
        int hCompanion = this.requestCode;
        // Fails with a NullPointerException before any request is made if the listener was built
        // with no helper.
        Objects.requireNonNull(h);
        Logger.debug(
                PermissionHelper.logTag,
                StringDecoder.decode("", ""));

        ActivityCompat.requestPermissions(
                h.activity,
                new String[]
                        {
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        },
                hCompanion);

        // Set right after the request is issued, not when the user answers, because
        // requestPermissions returns at once and the result arrives later through the activity.
        h.locationDialogDismissed = true;
    }
}
