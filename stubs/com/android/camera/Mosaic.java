// Stand-in for the native panorama (mosaic) library: each preview frame handed in is placed by its
// horizontal shift against the one before (found from the luma), and when asked the frames are
// stitched at those places (each one scaled down) into one ARGB image.
package com.android.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Mosaic {
    public static final int MOSAIC_RET_OK = 1;
    public static final int MOSAIC_RET_ERROR = -1;
    public static final int MOSAIC_RET_CANCELLED = -2;

    private final List<byte[]> frames = new ArrayList<>();
    private final List<Integer> placements = new ArrayList<>();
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
        placements.clear();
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
        int x = frames.isEmpty() ? 0 : placements.get(placements.size() - 1)
                + estimateShift(frames.get(frames.size() - 1), sourceFrame, frameWidth, frameHeight);
        frames.add(sourceFrame);
        placements.add(x);
        sourceFrame = null;
        result[2] = x;
        result[9] = frames.size();
        result[10] = MOSAIC_RET_OK;
        return result;
    }

    public int createMosaic(boolean highRes) {
        List<byte[]> list;
        List<Integer> xs;
        int width;
        int height;
        synchronized (this) {
            list = new ArrayList<>(frames);
            xs = new ArrayList<>(placements);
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
        int minX = Collections.min(xs);
        int outWidth = (Collections.max(xs) - minX) / step + w;
        int[] out = new int[outWidth * h];
        for (int f = 0; f < list.size(); f++) {
            if (cancelled) {
                return MOSAIC_RET_CANCELLED;
            }
            byte[] nv21 = list.get(f);
            int left = (xs.get(f) - minX) / step;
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
                    out[y * outWidth + left + x] = 0xff000000 | (r << 16) | (g << 8) | b;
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
        placements.clear();
        sourceFrame = null;
        mosaicPixels = null;
        mosaicWidth = 0;
        mosaicHeight = 0;
        progress = 0;
        cancelled = false;
    }

    // The shift d (pixels) at which the new frame's luma best matches the previous one's
    // (cur[x] ~ prev[x + d]): the least mean difference over the overlap, sampled every 8th pixel
    // and row, searched over half a frame each way.
    private static int estimateShift(byte[] prev, byte[] cur, int width, int height) {
        int best = 0;
        long bestCost = Long.MAX_VALUE;
        for (int d = -width / 2; d <= width / 2; d++) {
            long sum = 0;
            int n = 0;
            for (int y = 0; y < height; y += 8) {
                for (int x = Math.max(0, -d); x < Math.min(width, width - d); x += 8) {
                    sum += Math.abs((cur[y * width + x] & 0xff) - (prev[y * width + x + d] & 0xff));
                    n++;
                }
            }
            long cost = n == 0 ? Long.MAX_VALUE : sum * 1024 / n;
            if (cost < bestCost || (cost == bestCost && Math.abs(d) < Math.abs(best))) {
                bestCost = cost;
                best = d;
            }
        }
        return best;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
