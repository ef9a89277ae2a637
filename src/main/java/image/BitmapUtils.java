/*
 * Static bitmap helpers: GlHelper decides whether a bitmap is valid, recycle acts only on bitmaps
 * that pass that test, and the two decoders read a file path or a byte array with the options the
 * caller gives.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.filter.GlHelper;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static boolean isValid(Bitmap bitmap) {
        return GlHelper.isBitmapValid(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        if (isValid(bitmap)) {
            bitmap.recycle();
        }
    }

    public static Bitmap decodeSource(Context context, ImageSource source, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(source.path, options);
    }

    public static Bitmap decodeBytes(byte[] data, BitmapFactory.Options options) {
        // Null data gives a null bitmap without calling the decoder.
        if (data == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
