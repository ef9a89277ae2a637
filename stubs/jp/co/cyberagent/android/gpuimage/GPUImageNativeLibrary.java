// Stand-in for the native part of GPUImage (libyuv-decoder) and the vendor's native additions to
// it (shader text and asset decryption), which are not here. The YUV conversions and the frame
// copies are done in Java; there is no native decryption, so a() and aesDecrypt() hand back their
// input as it is.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GPUImageNativeLibrary {

    public static String a(String input) {
        return input;
    }

    public static byte[] aesDecrypt(Context context, AssetManager assets, String assetName) {
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** NV21 frame to ints laid out as R, G, B, A bytes in memory (little-endian ABGR ints). */
    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
        convert(yuv, width, height, out, true);
    }

    /** NV21 frame to ARGB ints. */
    public static void YUVtoARBG(byte[] yuv, int width, int height, int[] out) {
        convert(yuv, width, height, out, false);
    }

    /** Reads the bound frame buffer into the bitmap. */
    public static void adjustBitmap(Bitmap bitmap) {
        copyToBitmap(0, 0, bitmap);
    }

    /** Reads the bound frame buffer, from (x, y), into the bitmap. */
    public static void copyToBitmap(int x, int y, Bitmap bitmap) {
        ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
        GLES20.glReadPixels(x, y, bitmap.getWidth(), bitmap.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
    }

    private static void convert(byte[] yuv, int width, int height, int[] out, boolean rgbaOrder) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int index = row * width + col;
                int y = Math.max((yuv[index] & 0xff) - 16, 0);
                int uvIndex = uvRow + (col & ~1);
                int v = (yuv[uvIndex] & 0xff) - 128;
                int u = (yuv[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                out[index] = rgbaOrder
                        ? 0xff000000 | (b << 16) | (g << 8) | r
                        : 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143) >> 10;
    }
}
