// Stand-in for the native panorama (mosaic) library: the preview frames handed in are kept and,
// when asked, stitched side by side (each one scaled down) into one ARGB image.
package com.android.camera;

import java.util.ArrayList;
import java.util.List;

public class Mosaic {
    public static final int MOSAIC_RET_OK = 1;
    public static final int MOSAIC_RET_ERROR = -1;
    public static final int MOSAIC_RET_CANCELLED = -2;

    private final List<byte[]> frames = new ArrayList<>();
    private byte[] sourceFrame;
    private int frameWidth;
    private int frameHeight;
    private volatile int progress;
    private volatile boolean cancelled;
    private int[] mosaicPixels;
    private int mosaicWidth;
    private int mosaicHeight;

    public synchronized void allocateMosaicMemory(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        frames.clear();
        sourceFrame = null;
    }

    // The newest preview frame (NV21), where the library would read it from the GPU.
    public synchronized void setSourceFrame(byte[] nv21) {
        sourceFrame = nv21 == null ? null : nv21.clone();
    }

    // Adds the newest frame; returns its 3x3 placement (row-major, x shift at 2, y shift at 5),
    // the number of frames at 9 and an error code at 10.
    public synchronized float[] setSourceImageFromGPU() {
        float[] result = new float[11];
        result[0] = 1f;
        result[4] = 1f;
        result[8] = 1f;
        if (sourceFrame == null || frameWidth <= 0 || sourceFrame.length < frameWidth * frameHeight * 3 / 2) {
            result[9] = frames.size();
            result[10] = MOSAIC_RET_ERROR;
            return result;
        }
        frames.add(sourceFrame);
        sourceFrame = null;
        result[2] = (frames.size() - 1) * (float) frameWidth;
        result[9] = frames.size();
        result[10] = MOSAIC_RET_OK;
        return result;
    }

    public int createMosaic(boolean highRes) {
        List<byte[]> list;
        int width;
        int height;
        synchronized (this) {
            list = new ArrayList<>(frames);
            width = frameWidth;
            height = frameHeight;
            cancelled = false;
            progress = 0;
        }
        if (list.isEmpty() || width <= 0 || height <= 0) {
            return MOSAIC_RET_ERROR;
        }
        int step = highRes ? 2 : 4;
        int w = Math.max(1, width / step);
        int h = Math.max(1, height / step);
        int outWidth = w * list.size();
        int[] out = new int[outWidth * h];
        for (int f = 0; f < list.size(); f++) {
            if (cancelled) {
                return MOSAIC_RET_CANCELLED;
            }
            byte[] nv21 = list.get(f);
            for (int y = 0; y < h; y++) {
                int sy = y * step;
                for (int x = 0; x < w; x++) {
                    int sx = x * step;
                    int luma = nv21[sy * width + sx] & 0xff;
                    int uv = width * height + (sy / 2) * width + (sx & ~1);
                    int v = (nv21[uv] & 0xff) - 128;
                    int u = (nv21[uv + 1] & 0xff) - 128;
                    int r = clamp(luma + (int) (1.402f * v));
                    int g = clamp(luma - (int) (0.344f * u + 0.714f * v));
                    int b = clamp(luma + (int) (1.772f * u));
                    out[y * outWidth + f * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            progress = (f + 1) * 100 / list.size();
        }
        synchronized (this) {
            mosaicPixels = out;
            mosaicWidth = outWidth;
            mosaicHeight = h;
        }
        return MOSAIC_RET_OK;
    }

    public synchronized int[] getFinalMosaic() {
        return mosaicPixels;
    }

    public synchronized int getMosaicWidth() {
        return mosaicWidth;
    }

    public synchronized int getMosaicHeight() {
        return mosaicHeight;
    }

    // Percent of createMosaic done; cancel asks a running createMosaic to stop.
    public int reportProgress(boolean highRes, boolean cancel) {
        if (cancel) {
            cancelled = true;
        }
        return progress;
    }

    public synchronized void reset() {
        frames.clear();
        sourceFrame = null;
        mosaicPixels = null;
        mosaicWidth = 0;
        mosaicHeight = 0;
        progress = 0;
        cancelled = false;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
