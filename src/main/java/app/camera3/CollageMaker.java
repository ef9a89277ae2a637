/*
 * Collects shots one at a time and stitches them into a single collage bitmap whose layout is set
 * by a mode string. setMode must run first, either directly or through startLayout, because it
 * fixes pieceCount and creates the pieces list. Each addPiece crops a shot to the mode's shape and
 * scales it against outputSize. Once hasRemaining turns false, build tiles the pieces with
 * joinHorizontal and joinVertical. Both build and any mode switch call reset, which recycles every
 * stored piece bitmap.
 */
package app.camera3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig;
import app.callbacks.LogHelper;
import app.device.ScreenMetrics;
import logging.Logger;

public class CollageMaker {

    public static final String MODE_HALF_WIDTH = AdConfig.decodeString("", "");
    public static final String MODE_THIRD_HEIGHT = AdConfig.decodeString("", "");
    public static final String MODE_SQUARE_HALF = AdConfig.decodeString("", "");
    public static final String MODE_SQUARE_THIRD = AdConfig.decodeString("", "");
    public static final String MODE_TWO_PIECE = AdConfig.decodeString("", "");
    public static final String MODE_NINE_PIECE = AdConfig.decodeString("", "");
    public static final String TAG = AdConfig.decodeString("", "");
    /**
     * Screen width in pixels. Pieces are scaled to this width or to a half or a third of it, so
     * two halves or three thirds side by side form a square this wide.
     */
    public final int outputSize;
    public String mode;
    public int pieceCount;
    public List<Bitmap> pieces;
    public boolean enabled;

    public CollageMaker() {
        outputSize = ScreenMetrics.getScreenWidth();
    }

    /**
     * Crops the shot around its center to the mode's shape, scales it and appends it to pieces;
     * mode and pieces must already be set, or this throws NullPointerException. For example, in
     * MODE_HALF_WIDTH with a 1080x1920 shot and outputSize 1080, srcWidth is 1920 / 2 = 960 and dx
     * is (1080 - 960) / 2 = 60, so the 960x1920 strip starting at x 60 becomes 540x1080.
     */
    public void addPiece(Bitmap bitmap) {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        float dx, dy;
        int srcX, srcY;
        float srcWidth, srcHeight;
        int srcTotalWidth = bitmap.getWidth();
        int srcTotalHeight = bitmap.getHeight();

        float desWidth, desHeight;
        if (mode.equals(MODE_HALF_WIDTH)) {
            srcHeight = srcTotalHeight;
            srcWidth = srcHeight / 2f;
            dx = (srcTotalWidth - srcWidth) / 2f;
            dy = 0;
            desWidth = outputSize / 2f;
            desHeight = outputSize;

        } else if (mode.equals(MODE_THIRD_HEIGHT)) {
            srcHeight = srcTotalHeight;
            srcWidth = srcHeight / 3;
            dx = (srcTotalWidth - srcWidth) / 2f;
            dy = 0;
            desWidth = outputSize / 3f;
            desHeight = outputSize;

        } else if (mode.equals(MODE_SQUARE_HALF)) {
            srcWidth = srcTotalWidth;
            srcHeight = srcWidth / 2f;
            dx = 0;
            dy = (srcTotalHeight - srcHeight) / 2f;
            desWidth = outputSize;
            desHeight = outputSize / 2f;

        } else if (mode.equals(MODE_SQUARE_THIRD)) {
            srcWidth = srcTotalWidth;
            srcHeight = srcWidth / 3;
            dx = 0;
            dy = (srcTotalHeight - srcHeight) / 2f;
            desWidth = outputSize;
            desHeight = outputSize / 3f;

        } else {
            // MODE_TWO_PIECE, MODE_NINE_PIECE and any other mode: centered square crop
            if (srcTotalWidth > srcTotalHeight) {
                srcWidth = srcTotalHeight;
                srcHeight = srcWidth;
                dx = (srcTotalWidth - srcWidth) / 2f;
                dy = 0;
            } else {
                srcWidth = srcTotalWidth;
                srcHeight = srcWidth;
                dx = 0;
                dy = (srcTotalHeight - srcHeight) / 2f;
            }
            desWidth = outputSize;
            desHeight = outputSize;
        }
        srcX = (int) dx;
        srcY = (int) dy;
        int final_srcWidth = (int) srcWidth;
        int final_srcHeight = (int) srcHeight;
        int final_desWidth = (int) desWidth;
        int final_desHeight = (int) desHeight;
        // Offsets are clamped at 0 and sizes at the shot's own size. In MODE_HALF_WIDTH, a
        // 400x1920 shot gives dx -280, so the crop becomes the whole 400-pixel width from x 0. If
        // the crop itself throws, the original shot is added instead.
        try {
            // if scaling fails, the cropped bitmap is kept
            bitmap = Bitmap.createBitmap(bitmap, Math.max(0, srcX), Math.max(0, srcY), Math.min(srcTotalWidth, final_srcWidth), Math.min(srcTotalHeight, final_srcHeight), null, true);
            bitmap = Bitmap.createScaledBitmap(bitmap, final_desWidth, final_desHeight, true);
        } catch (Exception e) {
            Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
        }
        pieces.add(bitmap);
    }

    /**
     * Draws the bitmaps left to right on a new ARGB_8888 bitmap sized from the first one, so every
     * bitmap must share that size; an empty list throws IndexOutOfBoundsException.
     */
    public final Bitmap joinHorizontal(List<Bitmap> bitmaps) {
        int w = bitmaps.get(0).getWidth();
        int h = bitmaps.get(0).getHeight();
        int n = bitmaps.size();
        Bitmap outputBmp = Bitmap.createBitmap(n * w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBmp);
        for (int i = 0; i < n; i++) {
            canvas.drawBitmap(bitmaps.get(i), w * i, 0, null);
        }
        return outputBmp;
    }

    /**
     * Top-to-bottom counterpart of joinHorizontal, sized from the first bitmap in the same way.
     */
    public final Bitmap joinVertical(List<Bitmap> bitmaps) {
        int w = bitmaps.get(0).getWidth();
        int h = bitmaps.get(0).getHeight();
        int n = bitmaps.size();
        Bitmap outputBmp = Bitmap.createBitmap(w, n * h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBmp);
        for (int i = 0; i < n; i++) {
            canvas.drawBitmap(bitmaps.get(i), 0, h * i, null);
        }
        return outputBmp;
    }

    /**
     * Unknown modes give 0, so hasRemaining is false at once and build returns null.
     * MODE_TWO_PIECE needs four shots for its 2x2 grid.
     */
    public int pieceCountFor(String mode) {
        if (mode.equals(MODE_HALF_WIDTH) || mode.equals(MODE_SQUARE_HALF)) {
            return 2;
        } else if (mode.equals(MODE_THIRD_HEIGHT) || mode.equals(MODE_SQUARE_THIRD)) {
            return 3;
        } else if (mode.equals(MODE_TWO_PIECE)) {
            return 4;
        } else if (mode.equals(MODE_NINE_PIECE)) {
            return 9;
        }
        return 0;
    }

    /**
     * The grid branches need at least four or nine pieces, or subList throws
     * IndexOutOfBoundsException; hasRemaining returning false guarantees that many. The result is
     * a freshly drawn bitmap, so it survives reset recycling the pieces.
     */
    public Bitmap build() {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        Bitmap outputBmp;
        if (mode.equals(MODE_HALF_WIDTH) || mode.equals(MODE_THIRD_HEIGHT)) {
            outputBmp = joinHorizontal(pieces);

        } else if (mode.equals(MODE_SQUARE_HALF) || mode.equals(MODE_SQUARE_THIRD)) {
            outputBmp = joinVertical(pieces);

        } else if (mode.equals(MODE_TWO_PIECE)) {
            List<Bitmap> ls = new ArrayList<>(2);
            ls.add(joinHorizontal(pieces.subList(0, 2)));
            ls.add(joinHorizontal(pieces.subList(2, 4)));
            outputBmp = joinVertical(ls);

        } else if (mode.equals(MODE_NINE_PIECE)) {
            List<Bitmap> ls = new ArrayList<>(3);
            ls.add(joinHorizontal(pieces.subList(0, 3)));
            ls.add(joinHorizontal(pieces.subList(3, 6)));
            ls.add(joinHorizontal(pieces.subList(6, 9)));
            outputBmp = joinVertical(ls);

        } else {
            outputBmp = null;
        }
        reset();
        return outputBmp;
    }

    public final void initPieces() {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        pieceCount = pieceCountFor(mode);
        pieces = new ArrayList<>(pieceCount);
    }

    /**
     * Returns false when no mode is set, because pieces is then null.
     */
    public boolean hasRemaining() {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        return pieces != null && (pieces.size() < pieceCount);
    }

    /**
     * Every bitmap passed to addPiece is recycled here and must not be used afterwards.
     */
    public final void reset() {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        mode = null;
        pieceCount = 0;
        if (pieces != null) {
            for (int i = 0; i < pieces.size(); i++) {
                Bitmap bmp = pieces.get(i);
                if (bmp != null) {
                    bmp.recycle();
                }
            }
            pieces.clear();
            pieces = null;
        }
    }

    // The collage popup's layout: the next shots are its pieces (the first tag is no collage).
    public void startLayout(String layout) {
        if (layout.equals(app.popup.IconTintPopup.ICON_TAG_1)) {
            reset();
        } else {
            setMode(layout);
        }
    }

    /**
     * Passing the same mode again keeps the pieces collected so far; a different mode recycles
     * them and starts an empty list sized for the new count.
     */
    public void setMode(String mode) {
        LogHelper.log("", "", new StringBuilder(), mode, TAG);
        if (this.mode == null) {
            this.mode = mode;
            initPieces();
        } else if (!this.mode.equals(mode)) {
            reset();
            this.mode = mode;
            initPieces();
        }
    }
}
