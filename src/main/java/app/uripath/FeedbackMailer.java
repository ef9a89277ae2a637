package app.uripath;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;

import log.Logger;

import galdator.hd.camera.R;

/**
 * Hands a feedback to the user's mail app: the reasons, the text and device facts in the body, the
 * photos as attachments. The screen hears back under REQUEST_CODE once the mail app closes.
 */
public final class FeedbackMailer {
    public static final int REQUEST_CODE = 1010;

    private FeedbackMailer() {
    }

    public static void send(Activity activity, String email, String content, ArrayList<Uri> images, String reasons) {
        boolean withImages = images != null && !images.isEmpty();
        Intent intent = new Intent(withImages ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject(activity));
        intent.putExtra(Intent.EXTRA_TEXT, body(activity, content, reasons));
        if (withImages) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(images));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Logger.error("feedback", "no mail app", e, true);
            Toast.makeText(activity, R.string.no_email_app, Toast.LENGTH_SHORT).show();
        }
    }

    static String subject(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + versionName(activity);
    }

    static String body(Activity activity, String content, String reasons) {
        return reasons + "\n\n" + content + "\n\n"
                + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + "), " + versionName(activity);
    }

    static String versionName(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return String.valueOf(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }
}
