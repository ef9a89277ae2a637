/*
 * Starts other apps to view, edit or share a file or content uri, optionally through a chooser. A
 * File becomes a content uri from this package's FileProvider and gets a MIME type from its
 * extension; both paths then build an intent granting uri permissions and go through start, which
 * reports whether any app took it.
 */
package app.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens, edits and shares a file or content uri in other apps. */
public class FileIntents {
    public static final String IMAGE_TYPE = "image/*";
    public static final String VIDEO_TYPE = "video/*";
    /**
     * Fallback type when a file's extension maps to no MIME type.
     */
    public static final String defaultMimeType = "*/*";
    public static final String defaultMode = IMAGE_TYPE;

    private static boolean start(Activity activity, Intent intent, String title) {
        try {
            // A null or empty title opens the intent directly; otherwise the user picks from a
            // chooser with that title.
            activity.startActivity(TextUtils.isEmpty(title) ? intent : Intent.createChooser(intent, title));
            return true;
        } catch (ActivityNotFoundException e) {
            // false means no installed app handles the intent.
            return false;
        }
    }

    private static Uri uriOf(Activity activity, File file) {
        // The authority is the package name plus ".provider"; FileProvider throws when no provider
        // with that authority covers the file.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    private static String mimeTypeOf(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // Lowercased because the lookup is case-sensitive: "IMG.JPG" gives "jpg" and then
        // "image/jpeg".
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : defaultMimeType;
    }

    public static boolean openFile(Activity activity, Uri uri, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // Lets the receiving app read the uri without its own storage access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(activity, intent, title);
    }

    public static boolean openFile(Activity activity, File file, String title) {
        return openFile(activity, uriOf(activity, file), mimeTypeOf(file), title);
    }

    public static boolean openUri(Activity activity, Uri uri, String mimeType, String title) {
        return openFile(activity, uri, mimeType, title);
    }

    public static boolean editFile(Activity activity, Uri uri, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(uri, mimeType);
        // Editing needs write access to the uri as well as read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return start(activity, intent, title);
    }

    public static boolean shareUri(Activity activity, Uri uri, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        // ACTION_SEND takes the content as the stream extra, not as the intent data.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(activity, intent, title);
    }

    public static boolean shareFile(Activity activity, File file, String title) {
        return shareUri(activity, uriOf(activity, file), mimeTypeOf(file), title);
    }
}
