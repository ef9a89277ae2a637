/*
 * Click handler that PermissionHelper.showRationale(0) attaches to its explanation sheet. On click
 * it picks a permission array by SDK level and passes it to ActivityCompat.requestPermissions
 * under the stored request code. The answer later reaches
 * PermissionHelper.onRequestPermissionsResult, case 0.
 */
package app.camera3;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

import app.device.SdkVersion;
import logging.Logger;

public final class ExplainClickListener implements View.OnClickListener {
    public final PermissionHelper owner;
    public final int requestCode;

    public ExplainClickListener(PermissionHelper permissionHelper, int requestCode) {
        this.owner = permissionHelper;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        PermissionHelper owner = this.owner;
        final int requestCode = this.requestCode;
        Objects.requireNonNull(owner);
        Logger.info(PermissionHelper.logTag, app.ads.AdConfig.decodeString("", ""));
        // Three permissions on the newest SDK, two otherwise. onRequestPermissionsResult case 0
        // checks the first three or the first two results, so these array sizes and that check
        // must change together.
        final String[] permissions = SdkVersion.isNewestSdk() ? new String[]{(app.ads.AdConfig.decodeString("", "")), (app.ads.AdConfig.decodeString("", "")), (app.ads.AdConfig.decodeString("", ""))} : (SdkVersion.isNewSdk() ? new String[]{(app.ads.AdConfig.decodeString("", "")), (app.ads.AdConfig.decodeString("", ""))} : new String[]{(app.ads.AdConfig.decodeString("", "")), (app.ads.AdConfig.decodeString("", ""))});
        ActivityCompat.requestPermissions(owner.activity, permissions, requestCode);
    }
}
