package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;

/** Keeps the last decoded filter image and picks a sample size that keeps images within maxSize. */
public class BitmapCache {
    public SoftReference<Bitmap> bitmapRef;
    public int maxSize = 2048;

    /** Sets options.inSampleSize from the bounds read into options (inJustDecodeBounds). */
    public void applySampleSize(BitmapFactory.Options options) {
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (longest / sample > maxSize) {
            sample *= 2;
        }
        options.inSampleSize = sample;
    }
}
