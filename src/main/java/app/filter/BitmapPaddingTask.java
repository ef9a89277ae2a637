/*
 * Uploads a bitmap into the renderer's texture, cropping an odd width by one column first, then
 * records the uploaded size and calls updateSize.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapPaddingTask implements Runnable {
    public final Renderer owner;
    public final Bitmap source;
    public final boolean premultiplied;

    public BitmapPaddingTask(Renderer owner, Bitmap source, boolean premultiplied) {
        this.owner = owner;
        this.source = source;
        this.premultiplied = premultiplied;
    }

    @Override
    public final void run() {
        // Odd widths are cropped by one pixel before uploading.
        Bitmap bitmap = null;
        // The source is drawn at the origin onto a canvas one pixel narrower, which drops the
        // rightmost column, so a 1081-pixel-wide image uploads as 1080.
        if (source.getWidth() % 2 == 1) {
            bitmap = Bitmap.createBitmap(source.getWidth() - 1, source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawBitmap(source, 0f, 0f, null);
        }

        owner.imageWidth = source.getWidth();
        owner.imageHeight = source.getHeight();

        owner.textureId = GlHelper.loadTexture(bitmap != null ? bitmap : source,
                owner.textureId, premultiplied);

        // The recorded size is replaced by the cropped size, and the temporary copy is recycled
        // once uploaded. The source bitmap is left untouched.
        if (bitmap != null) {
            owner.imageWidth = bitmap.getWidth();
            owner.imageHeight = bitmap.getHeight();
            bitmap.recycle();
        }
        owner.updateSize();
    }
}
