/*
 * Turns a bitmap resource into a byte-array resource holding its JPEG encoding at quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import j3.PreviewStopTask;

import java.io.ByteArrayOutputStream;

import l3.ActionHost;

import t3.ByteArrayResource;

public class BitmapCompressTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public ActionHost<byte[]> transcode(ActionHost<Bitmap> resource, PreviewStopTask options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, os);
        // Recycled only after compression has copied its pixels into os, so the input resource
        // must not be used again.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
