/*
 * Base activity for screens that request one runtime permission at a time and keep picked image
 * URIs across recreation. requestPermission either answers the callback at once when the
 * permission is already held, or stores the callback and asks the system.
 * onRequestPermissionsResult later passes the first grant result to that stored callback. Saved
 * state carries imageUris and pendingUri, and on restore the URI list is handed to subclasses
 * through onUrisRestored.
 */
package feedback;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import config.Constants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.dialog.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionFragmentBase extends BaseActivity {

    /**
     * Fixed at 100; permission results arriving with any other request code are ignored here.
     */
    public final int requestCode;

    public final ArrayList<Uri> imageUris;

    /**
     * Saved with the instance state and restored from it; may be null.
     */
    public Uri pendingUri;

    /**
     * Holds the callback of a request that was sent to the system; requestPermission clears it at
     * the start of each call.
     */
    public Function1<? super Boolean, Unit> permissionCallback;


    public PermissionFragmentBase() {
        this.requestCode = 100;
        this.imageUris = new ArrayList();
    }

    /**
     * Receives the restored list, which is null when the bundle holds no entry under the key.
     */
    public abstract void onUrisRestored(ArrayList<Uri> uris);



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            int resultCount = grantResults.length;
            // An empty result array, which the system delivers when the request is cancelled,
            // skips the callback entirely.
            if (resultCount != 0) {
                Function1<? super Boolean, Unit> callback = this.permissionCallback;
                if (callback != null) {
                    int result = grantResults[0];
                    // 0 is PackageManager.PERMISSION_GRANTED; only the first permission's result
                    // counts.
                    Boolean granted = result == 0;
                    callback.invoke(granted);
                }
            }
        }
    }

    /**
     * Asks the given Activity, AndroidX Fragment or platform Fragment whether to show a rationale;
     * any other object throws IllegalArgumentException.
     */
    public final boolean shouldShowRationale(Object any, String permission) {
        Intrinsics.checkNotNullParameter(any, "any");
        boolean shouldShow;
        if (any instanceof Activity) {
            shouldShow = ((Activity)any).shouldShowRequestPermissionRationale(permission);
        } else if (any instanceof Fragment) {
            shouldShow = ((Fragment)any).shouldShowRequestPermissionRationale(permission);
        } else {
            if (!(any instanceof android.app.Fragment)) {
                throw new IllegalArgumentException("Object was neither an Activity nor a Fragment.");
            }

            shouldShow = ((android.app.Fragment)any).shouldShowRequestPermissionRationale(permission);
        }

        return shouldShow;
    }

    public final void requestPermission(String permission, Function1<? super Boolean, Unit> callback) {
        // Drops any earlier callback so that it cannot receive this request's result.
        this.permissionCallback = null;
        // When the permission is already granted (0), the callback runs synchronously with true
        // and nothing is stored.
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            callback.invoke(Boolean.TRUE);
        } else {
            this.permissionCallback = callback;
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permission}, this.requestCode);
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        Object pending;
        // API 33 added the type-safe getParcelable overloads; older versions use the untyped call.
        if (Build.VERSION.SDK_INT >= 33) {
            pending = savedInstanceState.getParcelable(Constants.KEY_PENDING_URI, Uri.class);
        } else {
            pending = savedInstanceState.getParcelable(Constants.KEY_PENDING_URI);
        }

        this.pendingUri = (Uri)pending;
        Object uris;
        if (Build.VERSION.SDK_INT >= 33) {
            uris = savedInstanceState.getParcelableArrayList(Constants.KEY_IMAGE_URIS, Uri.class);
        } else {
            uris = savedInstanceState.getParcelableArrayList(Constants.KEY_IMAGE_URIS);
        }

        // The cast accepts null, so a bundle without the key passes null to the subclass.
        this.onUrisRestored((ArrayList)uris);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putParcelableArrayList(Constants.KEY_IMAGE_URIS, this.imageUris);
        outState.putParcelable(Constants.KEY_PENDING_URI, this.pendingUri);
    }

}
