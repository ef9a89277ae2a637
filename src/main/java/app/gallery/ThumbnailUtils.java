/*
 * Builds gallery thumbnails and opens the media slider. The background task in
 * generateThumbnailAsync finds the item's last media source and takes its thumbnail from a static
 * cache. On a miss it builds the thumbnail from the media store, a video frame or a downsampled
 * decode (decodeSampledBitmap, which calls rotateIfNeeded), then caches the result. showThumbnail
 * draws a bitmap as a circle on CameraActivity's gallery button using Glide. openMedia counts
 * opens, reports an event and starts MediaSliderActivity on a resolved Uri, falling back to a
 * chain of ads when no Uri is found.
 */
package app.gallery;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.appcompat.widget.u0_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.z_2;

import app.ads.AdConfig;
import app.ads3.NewUserFullAd;
import app.camera3.MediaItem;
import app.camera3.PermissionHelper;
import app.device.SdkVersion;
import app.storage.ImageLoadCallback;
import app.tracker.EventReporter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


import androidx.exifinterface.media.ExifInterface;

import app.callbacks.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import lib.commons.utils.AppContext;
import lib.commons.utils.TaskRunner;
import lib.gallery.ui.MediaSliderActivity;

import logging.Logger;

import prefs.PreferenceStore;

import text.Strings;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;

public class ThumbnailUtils {
    public static final String tag = AdConfig.decodeString("", "");
    public static final String TAG = tag;
    /**
     * Keyed by a source's contentUri. Every put follows a recycle-and-clear of all entries, so the
     * map holds at most one thumbnail, and it may store null when building failed.
     */
    public static final Map<Object, Bitmap> thumbnailCache = new HashMap(1);

    /**
     * Decodes the image at uri in two passes so the result is not much larger than the screen: a
     * bounds-only pass, a sample size chosen from the shorter sides, then a real decode, with
     * sampleFactor multiplying the size further. Returns null if decoding fails.
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri uri, int sampleFactor, boolean skipRotation) {
        Bitmap bitmap = null;
        try {
            int sampleSize = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated; the stream is spent afterwards, which is why it is opened again
            // below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(openInputStream, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            Logger.debug(tag, AdConfig.decodeString("", "") + width);
            Logger.debug(tag, AdConfig.decodeString("", "") + height);
            Logger.debug(tag, AdConfig.decodeString("", "") + point.x);
            Logger.debug(tag, AdConfig.decodeString("", "") + point.y);
            int screenX = point.x;
            int screenY = point.y;
            // Both the screen size and the image size are put in landscape order, so point.y and
            // height are each the shorter side and portrait images compare like-for-like.
            if (screenX < screenY) {
                point.set(screenY, screenX);
            }
            if (width < height) {
                int swap = height;
                height = width;
                width = swap;
            }
            Logger.debug(tag, AdConfig.decodeString("", "Rx16Payd") + width);
            Logger.debug(tag, AdConfig.decodeString("", "") + height);
            Logger.debug(tag, AdConfig.decodeString("", "") + point.x);
            Logger.debug(tag, AdConfig.decodeString("", "") + point.y);
            options.inSampleSize = 1;
            // Doubles the sample size while the image's short side, divided by twice the current
            // size, still reaches the screen's short side. Example: a 4000x3000 image on a
            // 1080x2340 screen gives point 2340x1080; 3000/2=1500 ≥ 1080 sets the size to 2, then
            // 3000/4=750 < 1080 stops; times sampleFactor 4 gives 8, about 500x375 pixels.
            while (height / (options.inSampleSize * 2) >= point.y) {
                sampleSize *= 2;
                options.inSampleSize = sampleSize;
            }
            options.inSampleSize *= sampleFactor;
            Logger.debug(tag, AdConfig.decodeString("", "") + options.inSampleSize);
            options.inJustDecodeBounds = false;
            openInputStream.close();
            InputStream openInputStream2 = activity.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(openInputStream2, null, options);
            if (bitmap == null) {
                Logger.warn(tag, AdConfig.decodeString("", ""), false);
            }
            openInputStream2.close();
            // Rotation is skipped on request or when decoding failed; rotateIfNeeded recycles the
            // unrotated bitmap when it makes a rotated copy.
            return (skipRotation || bitmap == null) ? bitmap : rotateIfNeeded(activity, bitmap, uri);
        } catch (Exception e) {
            // An exception from rotation or from the second close still returns the decoded,
            // unrotated bitmap; one thrown before decoding returns null.
            Logger.error(tag, AdConfig.decodeString("", ""), e, true);
            return bitmap;
        }
    }

    /**
     * Counts opens in the default preferences and reports an event. It then opens
     * MediaSliderActivity on the item's Uri or on its last media source, or shows a welcome ad
     * when neither yields a Uri.
     */
    public static void openMedia(Activity activity, MediaItem mediaItem) {
        PreferenceStore appPreferences = PreferenceStore.getDefault();
        // The stored count defaults to 0 when absent, so the first call computes 1.
        int openCount = appPreferences.preferences.getInt(AdConfig.decodeString("", ""), 0) + 1;
        android.support.v4.media.a_2.d("", "", appPreferences.preferences.edit(), openCount);
        // Read back from preferences after the call above; the event carries a value only when
        // this reads exactly 1.
        boolean firstOpen = appPreferences.preferences.getInt(AdConfig.decodeString("", ""), 0) == 1;
        EventReporter eventReporter = EventReporter.INSTANCE;
        String eventCategory = AdConfig.moduleName;
        String eventName = Strings.concat(new StringBuilder(), AdConfig.moduleName, "", "");
        String eventKey = AdConfig.decodeString("", "");
        String eventValue;
        if (firstOpen) {
            eventValue = android.support.v4.media.a_2.c("", "", android.support.v4.media.c_2.e(eventKey));
        } else {
            eventValue = null;
        }
        // A null value is sent as an empty string.
        eventReporter.reportEvent(eventCategory, eventName, eventValue == null ? "" : eventValue);
        Uri uri = mediaItem.uri;
        // Stays 0 unless the fallback below finds a source; it is passed to the slider together
        // with the Uri.
        long timestamp = 0;
        if (uri == null) {
            String logTag = tag;
            Logger.debug(logTag, AdConfig.decodeString("", ""));
            // Without a Uri, the item's last media source is used, resolved against the activity.
            // If there is none, uri stays null and the ad path at the end runs.
            MediaItem.MediaSource source = mediaItem.getLastMedia();
            if (source != null) {
                Logger.debug(logTag, AdConfig.decodeString("", "") + source.contentUri);
                Uri resolvedUri = source.resolveUri(activity);
                m_2.g("", "", new StringBuilder(), resolvedUri, logTag);
                timestamp = source.timestamp;
                Logger.debug(logTag, AdConfig.decodeString("", "") + timestamp);
                uri = resolvedUri;
            }
        } else {
            try {
                // The Uri string is rewritten by a substring replacement; if this fails, the
                // exception is logged and the original Uri is kept.
                uri = Uri.parse(uri.toString().replace(AdConfig.decodeString("", ""), AdConfig.decodeString("", "")));
            } catch (Exception e) {
                Logger.error(tag, AdConfig.decodeString("", ""), e, true);
            }
        }
        if (uri != null) {
            Logger.debug(tag, AdConfig.decodeString("", "") + uri);
            // Request code 17 lets the activity match the result in its onActivityResult;
            // returning here keeps the ad fallback from running.
            activity.startActivityForResult(MediaSliderActivity.IntentFactory.createIntent(activity, true, uri, timestamp), 17);
            return;
        }
        Logger.warn(tag, AdConfig.decodeString("", ""), false);
        // The welcome ad's result goes to PickMediaCallback, which tries an entrance ad next and
        // finally shows a no-media toast through NoMediaCallback.
        NewUserFullAd.Companion.getInstance().showWelcomeAd(activity, new PickMediaCallback(activity));
    }

    /**
     * Reads an integer attribute from the EXIF data at uri and rotates the bitmap about its centre
     * by 180, 90 or 270 degrees for values 3, 6 or 8. Any other value, including 0 when absent and
     * 1, leaves the bitmap as is. Throws IOException when the stream cannot be opened or read.
     */
    public static Bitmap rotateIfNeeded(Context context, Bitmap bitmap, Uri uri) throws IOException {
        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
        ExifInterface exifReader;
        try {
            exifReader = new ExifInterface(openInputStream);
        } catch (Throwable th) {
            if (openInputStream != null) {
                try {
                    openInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        openInputStream.close();
        int orientation = exifReader.getAttributeInt(AdConfig.decodeString("", ""), 0);
        int degrees = 90;
        boolean rotate = true;
        if (orientation == 0) {
            degrees = 0;
            rotate = false;
        } else {
            if (orientation == 1) {
                degrees = 0;
                rotate = false;
            } else if (orientation == 3) {
                degrees = 180;
            } else if (orientation == 6) {
                // keeps the 90 degrees set above
            } else if (orientation == 8) {
                degrees = 270;
            } else {
                // Unlisted values are logged and treated as no rotation.
                Logger.warn(tag, AdConfig.decodeString("", "") + orientation, false);
                degrees = 0;
                rotate = false;
            }
        }
        LogHelper.appendAndLog("", "", new StringBuilder(), degrees, tag);
        if (rotate) {
            Logger.debug(tag, AdConfig.decodeString("", ""));
            Matrix matrix = new Matrix();
            // createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees turns a
            // 400x300 bitmap into 300x400; filtering smooths the resampling.
            matrix.setRotate((float) degrees, ((float) bitmap.getWidth()) * 0.5f, ((float) bitmap.getHeight()) * 0.5f);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same instance. Only a new copy lets the input be
            // recycled, and after that the caller must use only the returned bitmap.
            if (createBitmap != bitmap) {
                bitmap.recycle();
                return createBitmap;
            }
        }
        return bitmap;
    }

    /**
     * Shows bitmap, circle-cropped with a placeholder, in CameraActivity's gallery button; the
     * activity must be a CameraActivity or the cast below throws.
     */
    public static void showThumbnail(Activity activity, Bitmap bitmap) {
        Logger.debug(tag, AdConfig.decodeString("", "") + bitmap);
        // Glide rejects loads for a destroyed activity, so null, finishing or destroyed activities
        // are skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Disk caching is off because the source is an in-memory bitmap, not a file or URL.
        RequestBuilder<Drawable> request = Glide.get(activity).getRequestManagerRetriever().get(activity).asDrawable().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).placeholder(R.drawable.ic_gallery_ph);
        // the shared options are created once and reused
        request.apply(RequestOptions.circleCropTransform()).into(((CameraActivity) activity).galleryButton);
    }

    /**
     * Starts a background task that produces the thumbnail of the item's last media source. The
     * task is stored in mediaItem.loadTask and is built with an ImageLoadCallback for the same
     * activity and item.
     */
    public static void generateThumbnailAsync(final Activity activity, final MediaItem mediaItem) {
        Logger.debug(tag, AdConfig.decodeString("", ""));
        TaskRunner.execute(mediaItem.loadTask = new AppContext.ThumbnailTask(new ImageLoadCallback(activity, mediaItem)) {
            @Override // lib.commons.utils.AppContext.ThumbnailTask
            public Object doInBackground() {
                Activity activity2 = activity;
                MediaItem mediaItem2 = mediaItem;
                Bitmap bitmap = null;
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                // Returns null without media permissions or while the keyguard restricts input, so
                // nothing is read from storage while the device is locked.
                if (!PermissionHelper.hasMediaPermissions(activity2)) {
                    return null;
                }
                KeyguardManager keyguardManager = (KeyguardManager) activity2.getSystemService(AdConfig.decodeString("", ""));
                // A missing KeyguardManager counts as unlocked.
                boolean locked = keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
                z_2.f("", "", new StringBuilder(), locked, tag);
                if (locked) {
                    return null;
                }
                MediaItem.MediaSource source = mediaItem2.getLastMedia();
                if (source == null) {
                    return null;
                }
                Map<Object, Bitmap> cacheMap = ThumbnailUtils.thumbnailCache;
                Bitmap bitmap2 = (Bitmap) ((HashMap) cacheMap).get(source.contentUri);
                // A hit needs the same contentUri and a bitmap that is not yet recycled. It
                // returns the cached instance itself, which the next miss will recycle.
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    bitmap = bitmap2;
                } else {
                    // On a miss, every cached bitmap is recycled and the map is cleared before a
                    // new one is built, so at most one thumbnail stays in memory.
                    for (Bitmap bitmap3 : ThumbnailUtils.thumbnailCache.values()) {
                        if (!(bitmap3 == null || bitmap3.isRecycled())) {
                            bitmap3.recycle();
                        }
                    }
                    ((HashMap) ThumbnailUtils.thumbnailCache).clear();
                    ContentResolver contentResolver = activity2.getContentResolver();
                    if (contentResolver != null) {
                        try {
                            // There are three sources: the media store's stored thumbnail of kind
                            // 1 (MINI_KIND) looked up by id, a frame from the video file, or a
                            // downsampled decode of the image.
                            if (source.useStoreThumbnail) {
                                if (source.isVideo) {
                                    Logger.debug(tag, AdConfig.decodeString("", ""));
                                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, source.id, 1, null);
                                } else {
                                    Logger.debug(tag, AdConfig.decodeString("", ""));
                                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, source.id, 1, null);
                                }
                            } else if (source.isVideo) {
                                Logger.debug(tag, AdConfig.decodeString("", ""));
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                ParcelFileDescriptor parcelFileDescriptor = null;
                                try {
                                    try {
                                        parcelFileDescriptor = contentResolver.openFileDescriptor(source.contentUri, AdConfig.decodeString("", ""));
                                        mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                                        // A negative time asks the retriever for a representative
                                        // frame rather than one at a set position.
                                        bitmap = mediaMetadataRetriever.getFrameAtTime(-1);
                                    } catch (Exception e) {
                                        Logger.error(tag, AdConfig.decodeString("", ""), e, true);
                                    }
                                    // The retriever and descriptor are freed on the normal path
                                    // here and on the Throwable path below, so an Error from
                                    // setDataSource or getFrameAtTime still releases them.
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (RuntimeException ignored) {
                                    }
                                    if (parcelFileDescriptor != null) {
                                        try {
                                            parcelFileDescriptor.close();
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                } catch (Throwable th) {
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (RuntimeException ignored) {
                                    }
                                    if (parcelFileDescriptor != null) {
                                        try {
                                            parcelFileDescriptor.close();
                                        } catch (IOException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                    throw th;
                                }
                            } else {
                                Logger.debug(tag, AdConfig.decodeString("", ""));
                                // Factor 4 multiplies the screen-fit sample size by four, and EXIF
                                // rotation is applied inside the call.
                                bitmap = ThumbnailUtils.decodeSampledBitmap(activity2, source.contentUri, 4, false);
                            }
                        } catch (Exception e4) {
                            Logger.error(tag, AdConfig.decodeString("", ""), e4, true);
                        }
                        // Runs only when SdkVersion.isAtLeastQ() returns false: a decoded bitmap
                        // is turned by source.orientation degrees about its centre, and a failed
                        // rotation keeps the unrotated bitmap.
                        if (!(bitmap == null || SdkVersion.isAtLeastQ())) {
                            String logTag = ThumbnailUtils.tag;
                            u0_2.g(new StringBuilder().append(AdConfig.decodeString("", "")), source.orientation, logTag);
                            if (source.orientation != 0) {
                                Logger.debug(logTag, AdConfig.decodeString("", "") + bitmap.getWidth() + AdConfig.decodeString("", "") + bitmap.getHeight());
                                Matrix matrix = new Matrix();
                                matrix.setRotate((float) source.orientation, ((float) bitmap.getWidth()) * 0.5f, ((float) bitmap.getHeight()) * 0.5f);
                                try {
                                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    // The unrotated bitmap is recycled only when createBitmap
                                    // returned a new instance.
                                    if (createBitmap != bitmap) {
                                        bitmap.recycle();
                                        bitmap = createBitmap;
                                    }
                                } catch (Exception e5) {
                                    Logger.error(tag, AdConfig.decodeString("", ""), e5, true);
                                }
                            }
                        }
                    }
                    // Even a null result is stored; a later call finds null, counts it as a miss
                    // and tries again.
                    Map<Object, Bitmap> cacheMap2 = ThumbnailUtils.thumbnailCache;
                    ((HashMap) cacheMap2).put(source.contentUri, bitmap);
                    return bitmap;
                }
                return bitmap;
            }
        });
    }
}
