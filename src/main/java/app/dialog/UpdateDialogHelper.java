/*
 * Builds and shows an update prompt whose two buttons record the user's choice. The Update button
 * saves the offered version and opens the URL through the com.android.vending package or, failing
 * that, through any app that handles it, then records choice 0. Later records choice 1 and closes
 * the prompt. Errors while building or showing the dialog are sent to Logger instead of thrown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import logging.Logger;
import prefs.PrefsStore;

import galdator.hd.camera.R;

public class UpdateDialogHelper {

    public final void showUpdateDialog(
            final Context context,
            final String url,
            final String title,
            final String message,
            final int version,
            final boolean dark
    ) {
        int style = R.style.Ad_UpdateDialog_Light;
        if (dark) {
            style = R.style.Ad_UpdateDialog_Dark;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context,
                    style
            );

            // TextUtils.isEmpty is true for null as well as for an empty string, so either falls
            // back to the ad_tip string.
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            } else {
                builder.setTitle(R.string.ad_tip);
            }

            builder.setMessage(message);

            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The version is written before the launch, so it is kept even when no app can
                    // open the URL.
                    PrefsStore.getPreferences(
                            context
                    ).edit().putInt("update_version", version).apply();
                    try {
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url)
                        );
                        intent.setFlags(268435456);
                        // Limits the first try to the com.android.vending package; if starting it
                        // throws, the catch sends the same intent with no package set.
                        intent.setPackage("com.android.vending");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url)
                        );
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                    }
                    PrefsStore.recordUpdateChoice(context, 0);
                }
            };

            builder.setPositiveButton(R.string.ad_update, positiveListener);
            builder.setNegativeButton(R.string.ad_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrefsStore.recordUpdateChoice(context, 1);
                    dialog.dismiss();
                }
            });

            final Dialog dialog = builder.create();
            // Touches outside are ignored, but the dialog stays cancelable by the back key, which
            // closes it without recording either choice.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception ex) {
            Logger.getInstance().logException(ex);
        }
    }
}
