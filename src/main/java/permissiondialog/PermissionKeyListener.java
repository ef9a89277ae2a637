/*
 * Key listener for a PermissionGuideDialog that logs every key and treats Back as leaving: it
 * finishes the host activity and consumes the event.
 */
package permissiondialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class PermissionKeyListener implements DialogInterface.OnKeyListener {
    public final PermissionGuideDialog owner;

    public PermissionKeyListener(PermissionGuideDialog permissionGuideDialog) {
        this.owner = permissionGuideDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        PermissionGuideDialog permissionGuideDialog = this.owner;
        Intrinsics.checkNotNullParameter(permissionGuideDialog, "this$0");
        Logger.log("PermissionGuide1Dialog", "keyCode=" + i);
        // Key code 4 is KeyEvent.KEYCODE_BACK; other keys return false, so the dialog handles them
        // normally.
        if (i != 4) {
            return false;
        }
        // If getActivity returns null, Back is still consumed but no activity is finished.
        Activity activity = permissionGuideDialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }
}
