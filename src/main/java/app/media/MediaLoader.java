/*
 * Loads images and videos from MediaStore into one list sorted by modification time, with a shared
 * instance created lazily through the Companion holder. The constructor reads the GL maximum
 * texture size once and loads saved paths from config. queryMedia runs one query per table and
 * types each row by mime type and size. loadAll merges both tables, sorts newest first, drops
 * marked and saved items, stores the list and hands it to the callback as a full load. loadPart
 * fetches a window around a modification time and delivers it as a partial load only if no newer
 * full list was stored meanwhile.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.ArrayMap;

import app.common.ComparatorUtil;
import logging.Logger;
import app.constants.StringTables;
import mediautil.DebugSwitch;
import app.device.ConfigManager;
import app.device.DateFormatCache;
import app.device.SdkVersion;
import model.Item;
import model.MediaItem;
import strings.StringCodec;
import app.util.collections.ArrayUtil;
import app.util.collections.ListSorter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.json.JSONArray;
import org.json.JSONException;

public final class MediaLoader {

    /**
     * Replaced as a whole by loadAll rather than edited, so postPart can detect a newer full list
     * by comparing object identity with a captured reference.
     */
    public volatile List<Item<MediaItem>> mediaList = new ArrayList<>();
    /**
     * Width or height at or above this marks a non-video item as type 1 in queryMedia.
     */
    public final int maxSize;

    /**
     * Set for the duration of loadAll so an overlapping call returns at once; loadPart does not
     * check it.
     */
    public boolean loading;
    public LoadCallback callback;

    public ArrayMap<Uri, Integer> uriCounts = new ArrayMap<>();
    /**
     * Filled once from config in the constructor; every load drops items whose path is listed
     * here, and entries are never removed.
     */
    public List<String> savedPaths = new ArrayList<>();
    /**
     * Each entry drops one matching item and is then removed, so a uri marked twice is dropped
     * from two loads.
     */
    public List<Uri> deletedUris = new ArrayList<>();

    public static volatile MediaLoader instance;
    public static final Companion Companion = new Companion();
    /**
     * Same object as Companion, so both names lock the same monitor in getInstance.
     */
    public static final Companion companion = Companion;

    public MediaLoader() {
        try {
            // Reads the maximum texture size from a throwaway pbuffer context
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            egl.eglInitialize(eglDisplay, version);

            int[] configAttribs = {12351, 12430, 12329, 0, 12339, 1, 12344};
            int[] numConfig = new int[1];
            EGLConfig[] eglConfig = new EGLConfig[1];
            egl.eglChooseConfig(eglDisplay, configAttribs, eglConfig, 1, numConfig);

            int[] surfaceAttribs = {12375, 64, 12374, 64, 12344};
            EGLSurface surface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig[0], surfaceAttribs);

            int[] contextAttribs = {12440, 1, 12344};
            EGLContext context = egl.eglCreateContext(eglDisplay, eglConfig[0], EGL10.EGL_NO_CONTEXT, contextAttribs);

            // glGetIntegerv needs a current context, so the pbuffer context is made current only
            // for that read and released right after.
            egl.eglMakeCurrent(eglDisplay, surface, surface, context);

            int[] maxSizeArr = new int[1];
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSizeArr, 0);

            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(eglDisplay, surface);
            egl.eglDestroyContext(eglDisplay, context);
            egl.eglTerminate(eglDisplay);

            // A zero reading falls back to 4096; with 0 the size test in queryMedia would match
            // every image and type all of them 1.
            this.maxSize = maxSizeArr[0] == 0 ? 4096 : maxSizeArr[0];
            Logger.info(StringTables.TAG, "init");

            // Reads a JSON array of strings; a missing key leaves savedPaths empty, while
            // malformed JSON escapes the constructor and so fails getInstance.
            String savedJson = ConfigManager.getInstance().getString(StringTables.SAVED_PATHS_KEY, null);
            if (savedJson != null) {
                JSONArray arr = new JSONArray(savedJson);
                for (int i = 0; i < arr.length(); i++) {
                    savedPaths.add(arr.getString(i));
                }
            }
        } catch (JSONException e) {
            // Propagated unchanged without a checked declaration
            throw rethrow(e);
        }
    }

    // Item types: 0 image, 3 video, 2 matching the special mime type, 1 image larger than maxSize
    public List<Item<MediaItem>> queryMedia(ContentResolver contentResolver, Uri uri, int type, long dateModified, boolean isNew, int limit) {
        String[] projection = new String[]{"_id", "datetaken", "date_modified", "_display_name", "_data", "width", "height", "_size", "mime_type"};
        if (type == 3) {
            // Videos get a tenth column, duration, read at index 9 only for type 3 rows.
            String[] newProjection = new String[10];
            System.arraycopy(projection, 0, newProjection, 0, 9);
            newProjection[9] = "duration";
            projection = newProjection;
        }

        Uri queryUri = uri.buildUpon().build();
        List<Item<MediaItem>> resultList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String[] selectionArgs = new String[0];
            String selection = "";
            if (dateModified != 0) {
                // With isNew true the query keeps rows modified at or before dateModified,
                // otherwise strictly after it; the value is compared with the raw column, the one
                // the row reader multiplies by 1000. A dateModified of 0 adds no date condition at
                // all.
                selection = "date_modified " + (isNew ? "<=" : ">") + " ?";
                selectionArgs = new String[]{String.valueOf(dateModified)};
            }
            boolean hasDate = !selection.isEmpty();
            if (hasDate) {
                // The type clause is wrapped in parentheses so it binds as one term after AND,
                // e.g. date_modified > ? AND ( type clause ).
                selection = selection + " AND ( ";
            }
            String sizeSelection;
            if (type == 0) {
                sizeSelection = selection + StringTables.imageSelection();
                // The date argument stays first in selectionArgs because its placeholder comes
                // first in the selection text.
                selectionArgs = (String[]) ArrayUtil.plus(selectionArgs, StringTables.imageMimeTypes());
            } else {
                sizeSelection = selection + StringTables.videoSelection();
                selectionArgs = (String[]) ArrayUtil.plus(selectionArgs, StringTables.videoMimeTypes());
            }
            if (hasDate) {
                sizeSelection = sizeSelection + " )";
            }

            // Newer platforms take selection, sort and limit as Bundle query arguments; older ones
            // get the plain query with LIMIT appended to the sort string.
            boolean supportsQueryArgs = SdkVersion.supportsQueryArgs();
            String sortOrder;
            if (supportsQueryArgs) {
                Bundle argsBundle = new Bundle();
                argsBundle.putString("android:query-arg-sql-selection", sizeSelection);
                argsBundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                if (isNew) {
                    // Newest first, with _id breaking ties between rows sharing a modification
                    // time.
                    argsBundle.putString("android:query-arg-sql-sort-order", "date_modified DESC, _id DESC");
                } else {
                    argsBundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified", "_id"});
                    argsBundle.putInt("android:query-arg-sort-direction", 1);
                }
                // A limit of 0 means unbounded in both query paths.
                if (limit != 0) {
                    argsBundle.putInt("android:query-arg-limit", limit);
                }
                cursor = contentResolver.query(queryUri, projection, argsBundle, null);
            } else {
                sortOrder = isNew ? "date_modified DESC, _id DESC" : "date_modified ASC, _id ASC";
                if (limit != 0) {
                    // The legacy query has no limit argument, so the clause rides on the sort
                    // text, e.g. date_modified DESC, _id DESC LIMIT 50.
                    sortOrder += " LIMIT " + limit;
                }
                cursor = contentResolver.query(queryUri, projection, sizeSelection, selectionArgs, sortOrder);
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Rows with a null _data path are skipped without a log; those failing
                    // DebugSwitch.checkRight are logged and skipped.
                    String path = cursor.getString(4);
                    if (path != null) {
                        if (!DebugSwitch.checkRight(contentResolver, null, path)) {
                            Logger.info(StringTables.TAG, "getMediaList: checkRight failed, path = " + path);
                        } else {
                            // The item uri is the queried table uri with the row _id appended.
                            Uri contentUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
                            long dateTaken = cursor.getLong(1);
                            // MediaStore stores date_modified in seconds; e.g. 1234 becomes
                            // 1234000 ms.
                            long lastModified = cursor.getLong(2) * 1000L;
                            String displayName = cursor.getString(3);
                            if (displayName == null) displayName = "";
                            int width = cursor.getInt(5);
                            int height = cursor.getInt(6);
                            long sizeBytes = cursor.getLong(7);
                            String mimeType = cursor.getString(8);
                            if (mimeType == null) mimeType = "";
                            if (type == 3) {
                                long duration = cursor.getLong(9);
                                resultList.add(new Item<>(type, new MediaItem(contentUri, dateTaken, lastModified, displayName, path, width, height, sizeBytes, mimeType, duration)));
                            } else {
                                // Non-video rows are typed in this order: the mime match wins over
                                // the size test, so an oversized item of that mime type is still
                                // 2.
                                if (Objects.equals(mimeType, StringCodec.decode("", ""))) {
                                    resultList.add(new Item<>(2, new MediaItem(contentUri, dateTaken, lastModified, displayName, path, width, height, sizeBytes, mimeType, 0L)));
                                } else if (width >= maxSize || height >= maxSize) {
                                    resultList.add(new Item<>(1, new MediaItem(contentUri, dateTaken, lastModified, displayName, path, width, height, sizeBytes, mimeType, 0L)));
                                } else {
                                    resultList.add(new Item<>(type, new MediaItem(contentUri, dateTaken, lastModified, displayName, path, width, height, sizeBytes, mimeType, 0L)));
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any failure is logged and the rows read so far are returned, so callers get a
            // partial or empty list rather than an exception.
            Logger.error(StringTables.TAG, "getMediaList: Exception: " + e, e, true);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    // Returns the items to drop: deleted uris and saved paths, or null when neither list has entries
    public List<Item<MediaItem>> filterDeleted(List<Item<MediaItem>> list) {
        if (deletedUris.isEmpty() && savedPaths.isEmpty()) {
            return null;
        }
        List<Item<MediaItem>> filtered = new ArrayList<>();
        for (Item<MediaItem> item : list) {
            if (deletedUris.contains(item.data.uri)) {
                // Consumes the mark, so a later load no longer drops this uri unless it is marked
                // again.
                deletedUris.remove(item.data.uri);
                filtered.add(item);
            } else if (savedPaths.contains(item.data.path)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    // Newest modification time first
    public static final class ImageDateComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            // Passing o2 before o1 is what orders newest first; e.g. times 5 and 9 sort as 9, 5.
            return ComparatorUtil.compare(((MediaItem) ((Item) o2).data).dateModified, ((MediaItem) ((Item) o1).data).dateModified);
        }
    }

    // Newest modification time first
    public static final class PartDateComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            return ComparatorUtil.compare(((MediaItem) ((Item) o2).data).dateModified, ((MediaItem) ((Item) o1).data).dateModified);
        }
    }

    // Newest modification time first
    public static final class PartNewestComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            return ComparatorUtil.compare(((MediaItem) ((Item) o2).data).dateModified, ((MediaItem) ((Item) o1).data).dateModified);
        }
    }

    // Newest modification time first
    public static final class PartRecentComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            return ComparatorUtil.compare(((MediaItem) ((Item) o2).data).dateModified, ((MediaItem) ((Item) o1).data).dateModified);
        }
    }

    /**
     * Delegates to Companion, which builds the loader on first use, running the EGL probe and
     * config read on the calling thread.
     */
    public static MediaLoader getInstance() {
        return Companion.getInstance();
    }

    /**
     * Re-delivers the stored list as a full load without querying; nothing happens when no
     * callback is set.
     */
    public void getData() {
        Logger.debug(StringTables.TAG, "getData");
        if (callback != null) {
            callback.onLoaded(true, mediaList);
        }
    }

    public boolean hasMedia() {
        return !mediaList.isEmpty();
    }

    public void loadAll(ContentResolver contentResolver) {
        // A call made while a load is running returns immediately and delivers nothing.
        if (loading) return;
        loading = true;
        Logger.info(StringTables.TAG, "loadAllData start");
        ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = DateFormatCache.FORMATS;
        long startTime = System.currentTimeMillis();

        List<Item<MediaItem>> allItems = new ArrayList<>();
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Defaults 56 sets bits 8, 16 and 32, so each table is read whole with no date bound or
        // limit, newest first.
        allItems.addAll(queryMediaWithDefaults(this, contentResolver, imageUri, 0, 0L, false, 0, 56));
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        allItems.addAll(queryMediaWithDefaults(this, contentResolver, videoUri, 3, 0L, false, 0, 56));
        // Each query is ordered only within its own table, so the merged images and videos are
        // re-sorted newest first.
        if (allItems.size() > 1) {
            ListSorter.sortWith(allItems, new ImageDateComparator<>());
        }

        // Marked and saved-path items are removed after sorting; removeAll keeps the order of what
        // remains.
        List<Item<MediaItem>> removed = filterDeleted(allItems);
        if (removed != null) {
            allItems.removeAll(removed);
        }

        Logger.info(StringTables.TAG, "saveData");
        // Storing and notifying share postPart's lock, so a part whose load began before this
        // store can no longer be delivered after it.
        synchronized (this) {
            mediaList = allItems;

            if (callback != null) {
                callback.onLoaded(true, allItems);
            }
        }
        // The flag is cleared only after the callback returns, so a callback that calls loadAll
        // again is ignored.
        loading = false;
        Logger.info(StringTables.TAG, "loadAllData end, cost: " + (System.currentTimeMillis() - startTime));
    }

    public void loadPart(ContentResolver contentResolver, boolean isOlder, long dateModified, int limit) {
        // A full list saved while this part loads was handed on already; the part must not replace it
        List<Item<MediaItem>> before = mediaList;
        // When the first stored item is still the newest row of its table, the stored list is
        // redelivered as full and no query runs.
        if (!mediaList.isEmpty() && isNewest(contentResolver, mediaList.get(0).data.uri, mediaList.get(0).data.mimeType)) {
            if (callback != null) {
                callback.onLoaded(true, mediaList);
            }
            return;
        }

        Logger.info(StringTables.TAG, "loadPartData start");
        ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = DateFormatCache.FORMATS;
        long startTime = System.currentTimeMillis();
        List<Item<MediaItem>> result = new ArrayList<>();

        // Older page: both tables return up to limit rows at or before dateModified, newest first,
        // so the item at exactly that time is included.
        if (isOlder) {
            List<Item<MediaItem>> images = new ArrayList<>();
            Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            images.addAll(queryMedia(contentResolver, imgUri, 0, dateModified, true, limit));
            Uri vidUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            images.addAll(queryMedia(contentResolver, vidUri, 3, dateModified, true, limit));
            if (images.size() > 1) {
                ListSorter.sortWith(images, new PartDateComparator<>());
            }
            List<Item<MediaItem>> removed = filterDeleted(images);
            if (removed != null) {
                images.removeAll(removed);
            }
            Logger.info(StringTables.TAG, "loadPartData end, cost: " + (System.currentTimeMillis() - startTime) + "ms");
            // Two tables can return up to twice the limit, so the merged list is cut; e.g. limit
            // 50 with 50 images and 30 videos keeps the newest 50. A limit of 0 leaves the queries
            // unbounded but yields an empty part.
            int endIndex = images.size() < limit ? images.size() : limit;
            postPart(before, images.subList(0, endIndex));
        } else {
            // Newer window: up to limit rows after dateModified from each table, plus up to limit
            // rows at or before it, so the part spans both sides of that time.
            List<Item<MediaItem>> newItems = new ArrayList<>();
            Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            newItems.addAll(queryMedia(contentResolver, imgUri, 0, dateModified, false, limit));
            Uri vidUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            newItems.addAll(queryMedia(contentResolver, vidUri, 3, dateModified, false, limit));
            if (newItems.size() > 1) {
                ListSorter.sortWith(newItems, new PartNewestComparator<>());
            }
            // Sorted newest first, the last limit entries are the newer rows closest to
            // dateModified; e.g. 70 rows with limit 50 give fromIndex 20 and keep entries 20 to
            // 69.
            int fromIndex = newItems.size() - limit > 0 ? newItems.size() - limit : 0;
            result.addAll(newItems.subList(fromIndex, newItems.size()));

            List<Item<MediaItem>> oldItems = new ArrayList<>();
            Uri imgUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            oldItems.addAll(queryMedia(contentResolver, imgUri2, 0, dateModified, true, limit));
            Uri vidUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            oldItems.addAll(queryMedia(contentResolver, vidUri2, 3, dateModified, true, limit));
            if (oldItems.size() > 1) {
                ListSorter.sortWith(oldItems, new PartRecentComparator<>());
            }
            // The older half keeps its newest limit rows and follows the newer half, so the whole
            // part stays newest first.
            int endIndex = oldItems.size() < limit ? oldItems.size() : limit;
            result.addAll(oldItems.subList(0, endIndex));
            Logger.info(StringTables.TAG, "loadPartData end, cost: " + (System.currentTimeMillis() - startTime) + "ms");

            // Filtering here runs after the cuts, so each dropped item leaves the part one entry
            // shorter than its cut size.
            List<Item<MediaItem>> removed = filterDeleted(result);
            if (removed != null) {
                result.removeAll(removed);
            }
            postPart(before, result);
        }
    }

    private synchronized void postPart(List<Item<MediaItem>> before, List<Item<MediaItem>> part) {
        // Identity, not contents, is compared: any list stored by loadAll since loadPart began
        // suppresses the part, even an equal one.
        if (callback != null && mediaList == before) {
            callback.onLoaded(false, part);
        }
    }

    public boolean isNewest(ContentResolver contentResolver, Uri uri, String mimeType) {
        // Only mime types listed for images or videos are checked; any other type answers false.
        if (ArrayUtil.contains(StringTables.imageMimeTypes(), mimeType)) {
            Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Defaults 24 sets bits 8 and 16 and keeps limit 1, so this reads the single newest
            // row; if that row fails the path checks the list is empty and the answer is false.
            List<Item<MediaItem>> latest = queryMediaWithDefaults(this, contentResolver, imgUri, 0, 0L, false, 1, 24);
            return !latest.isEmpty() && Objects.equals(latest.get(0).data.uri, uri);
        } else if (ArrayUtil.contains(StringTables.videoMimeTypes(), mimeType)) {
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            List<Item<MediaItem>> latest = queryMediaWithDefaults(this, contentResolver, videoUri, 3, 0L, false, 1, 24);
            return !latest.isEmpty() && Objects.equals(latest.get(0).data.uri, uri);
        } else {
            return false;
        }
    }

    public void markDeleted(Uri uri) {
        Logger.info(StringTables.TAG, "saveDeleteUri: " + uri);
        // Duplicates are kept; each entry is consumed by one matched item in filterDeleted.
        deletedUris.add(uri);
    }

    public int getUriCount(Uri uri) {
        Integer count = uriCounts.get(uri);
        // A uri with no entry counts as 0.
        return count == null ? 0 : count;
    }

    // Bits of defaults replace arguments: 8 dateModified = 0, 16 isOlder = true, 32 limit = 0
    public static List queryMediaWithDefaults(MediaLoader loader, ContentResolver contentResolver, Uri uri, int type,
                                              long dateModified, boolean isOlder, int limit, int defaults) {
        long dm = (defaults & 8) != 0 ? 0L : dateModified;
        boolean older = (defaults & 16) != 0 ? true : isOlder;
        int lim = (defaults & 32) != 0 ? 0 : limit;
        return loader.queryMedia(contentResolver, uri, type, dm, older, lim);
    }

    // Bits of defaults replace arguments: 2 isOlder = true, 4 dateModified = 0, 8 limit = 100
    public static void loadPartWithDefaults(MediaLoader loader, ContentResolver contentResolver, boolean isOlder,
                                            long dateModified, int limit, int defaults) {
        boolean older = (defaults & 2) != 0 ? true : isOlder;
        long dm = (defaults & 4) != 0 ? 0L : dateModified;
        // E.g. defaults 14 sets bits 2, 4 and 8: with dateModified 0 no date bound applies, so the
        // newest 100 images and 100 videos are merged and cut to the newest 100.
        int lim = (defaults & 8) != 0 ? 100 : limit;
        loader.loadPart(contentResolver, older, dm, lim);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Double-checked locking: the volatile field is read once without the lock, then again
         * under it, so two first callers cannot both construct a loader.
         */
        public final MediaLoader getInstance() {
            MediaLoader loader = instance;
            if (loader == null) {
                synchronized (this) {
                    loader = instance;
                    if (loader == null) {
                        loader = new MediaLoader();
                        instance = loader;
                    }
                }
            }
            return loader;
        }

        /**
         * Alias of getInstance.
         */
        public final MediaLoader get() {
            return getInstance();
        }
    }
}
