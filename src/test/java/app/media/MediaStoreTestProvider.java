/*
 * Serves the "media" authority from an in-memory SQLite database for tests. install registers it
 * with Robolectric, whose setup calls onCreate to create identical images and video tables. add
 * fills one row and routes it through the provider's own insert, returning the content uri with
 * the new id. query first runs and clears any onNextQuery hook, turns an item uri into an id
 * selection and passes everything else to SQLite with the caller's sort order. delete handles item
 * uris the same way; update changes no rows and getType returns null.
 */
package app.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * A MediaStore for tests: the "media" authority over an in-memory SQLite database with the images
 * and video tables, so the app's own selections, sort orders and deletes run against real rows.
 */
public final class MediaStoreTestProvider extends ContentProvider {
    /**
     * Column names match the MediaStore names the loader's projections and selections use; both
     * tables get the same set, duration included.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, datetaken INTEGER, date_modified INTEGER,"
            + " _display_name TEXT, _data TEXT, width INTEGER, height INTEGER, _size INTEGER, mime_type TEXT,"
            + " duration INTEGER";
    private SQLiteDatabase db;
    /** Runs once at the start of the next query, e.g. another load that ends while this one runs. */
    public Runnable onNextQuery;

    public static MediaStoreTestProvider install() {
        return Robolectric.setupContentProvider(MediaStoreTestProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        // create(null) gives a database held only in memory, so each installed provider starts
        // with empty tables.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    private static String table(Uri uri) {
        // Any path containing "/video/", such as the video EXTERNAL_CONTENT_URI's
        // "/external/video/media", goes to the video table; every other path, item or not, goes to
        // images.
        return uri.getPath().contains("/video/") ? "video" : "images";
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        // An item uri ends in a numeric id: ".../images/media/5" gives true, ".../images/media"
        // gives false, and a uri with no path segments gives false.
        return last != null && last.matches("\\d+");
    }

    public Uri add(boolean video, String name, String path, long dateTakenMs, long dateModifiedMs,
                   long size, String mimeType, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("datetaken", dateTakenMs);
        // datetaken is kept in milliseconds but date_modified in seconds, as MediaStore stores
        // them: 1_710_000_000_000 ms becomes 1_710_000_000.
        values.put("date_modified", dateModifiedMs / 1000L);
        values.put("_display_name", name);
        values.put("_data", path);
        // Every row gets the same 4000 x 3000 size, so only dates, names, paths, sizes, mime types
        // and durations differ between test rows.
        values.put("width", 4000);
        values.put("height", 3000);
        values.put("_size", size);
        values.put("mime_type", mimeType);
        values.put("duration", durationMs);
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return insert(base, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The hook is cleared before it runs, so a query started by the hook itself does not run
        // it a second time.
        Runnable hook = onNextQuery;
        onNextQuery = null;
        if (hook != null) {
            hook.run();
        }
        if (isItem(uri)) {
            // An item uri picks that one row by id; the caller's selection and args are dropped.
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        // An empty selection is passed as null, so SQLite returns every row in the table.
        return db.query(table(uri), projection, selection == null || selection.isEmpty() ? null : selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        // The new row id is appended to the uri passed in; if SQLite's insert fails it returns -1,
        // and the uri ends in -1.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            // Deletes only the row whose id ends the uri and ignores any selection given with it.
            return db.delete(table(uri), "_id = " + ContentUris.parseId(uri), null);
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Rows are never changed here; every call reports 0 rows updated.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
