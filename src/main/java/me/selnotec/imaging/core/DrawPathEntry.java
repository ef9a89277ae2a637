/*
 * Holds one drawing step: a Path together with the paints, colour, optional image path, DrawType
 * tag, start and end coordinates, Matrix and RectF used with it. Most fields are public and can be
 * changed freely. copyPath makes an independent copy of the graphics objects, so changing the
 * copy's paints, path, matrix or rect leaves the source unchanged.
 */
package me.selnotec.imaging.core;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Keep;

@Keep
public class DrawPathEntry {

    /**
     * Each entry starts with its own Paint and paintDrawColor instances, so entries never share
     * paint state unless a caller assigns the same object to two of them.
     */
    public Paint paint = new Paint();

    public boolean isUseHardNess = false;

    public Paint paintDrawColor = new Paint();

    private Path path;

    private int paintColor;

    private String imgPath;

    /**
     * Starts as NONE and drawTypeValue starts at -1, so an entry that was never tagged can be told
     * apart from one set to a real draw type.
     */
    public DrawType drawType = DrawType.NONE;

    public int drawTypeValue = -1;

    public float startX;

    public float startY;

    public float endX;

    public float endY;

    public Matrix matrix = new Matrix();

    public RectF rectF = new RectF();

    public DrawPathEntry(Path path, int paintColor) {
        super();
        this.path = path;
        this.paintColor = paintColor;
    }

    /**
     * Leaves path and imgPath null and paintColor at 0; fields with initializers still get their
     * new Paint, Matrix and RectF instances.
     */
    public DrawPathEntry() {
    }

    /**
     * The two-argument constructor leaves imgPath null; this one also records an image path.
     */
    public DrawPathEntry(Path path, String imgPath, int paintColor) {
        super();
        this.path = path;
        this.paintColor = paintColor;
        this.imgPath = imgPath;
    }

    public Path getPath() {
        return path;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Makes new Paint, Path, Matrix and RectF objects and copies values into them. The enum and
     * primitive fields are copied by value, and imgPath is shared, which is harmless because
     * strings are immutable.
     */
    public DrawPathEntry copyPath() {
        DrawPathEntry entity = new DrawPathEntry();
        entity.setImgPath(this.imgPath);
        Paint paint1 = new Paint();
        // Paint.set copies every attribute of the source paint into paint1, so later changes to
        // either paint do not affect the other.
        paint1.set(this.paint);

        Paint paintDrawColor1 = new Paint();
        paintDrawColor1.set(this.paintDrawColor);
        entity.paint = paint1;
        entity.isUseHardNess = this.isUseHardNess;
        entity.paintDrawColor = paintDrawColor1;


        Path newPath = new Path();
        // Copies the source path's contours into a new Path; the copy's path can then be edited
        // without touching this entry.
        newPath.set(this.path);
        entity.path = newPath;
        entity.paintColor = this.paintColor;
        entity.drawType = this.drawType;
        entity.drawTypeValue = this.drawTypeValue;
        // Builds the Matrix and RectF through their copy constructors, so the copy gets its own
        // instances with the same values.
        entity.matrix = new Matrix(this.matrix);
        entity.rectF = new RectF(this.rectF);
        return entity;
    }
}
