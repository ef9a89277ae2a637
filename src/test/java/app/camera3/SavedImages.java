/*
 * A MediaStore provider for tests, registered under MediaStore's authority. Each insert creates a
 * temporary file keyed by the returned uri, and openFile then opens that file, so what the app
 * writes to the uri can be read from store.files. The map belongs to the instance, so each install
 * starts empty. Update and delete report whether the uri is known, and query gives no cursor.
 */
package app.camera3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** MediaStore for tests: each inserted picture gets a file, which is what the app writes to its uri. */
public final class SavedImages extends ContentProvider {
    public final Map<Uri, File> files = new HashMap<>();

    public static SavedImages install() {
        return Robolectric.setupContentProvider(SavedImages.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids follow the map size: the first insert returns the collection uri with /1 appended,
        // the second /2.
        Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
        try {
            files.put(item, File.createTempFile("saved", ".jpg"));
        } catch (IOException e) {
            // insert cannot throw a checked exception, so a failure to create the file is wrapped.
            throw new IllegalStateException(e);
        }
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(uri);
        if (file == null) {
            // A uri that was never inserted fails the way ContentResolver expects for a missing
            // file.
            throw new FileNotFoundException(String.valueOf(uri));
        }
        // parseMode turns the caller's mode string, such as "w" or "rw", into open flags, and an
        // unrecognised mode throws.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return files.containsKey(uri) ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor is returned for any query, so this provider supports saving but not listing.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return files.remove(uri) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
