/*
 * Holds one erase or smear stroke: a Path, a Paint, a colour, a stroke size, a hardness flag and
 * an OptionType tag. copyPath makes a duplicate with its own Paint and Path, so later edits to the
 * duplicate's paint or path do not reach the original.
 */
package me.selnotec.imaging.view.image.erase;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Keep;

@Keep
public class EraseDrawPathEntry {
    private Path path;
    private int paintColor;
    public boolean isUseHardNess=false ;
    public Paint paint = new Paint();
    public  float strokeSize = 0f;
    public  OptionType mOptionType = OptionType.NONE;


    /**
     * Paint.set and Path.set copy contents into new objects rather than sharing references; the
     * colour, hardness flag and option type are assigned directly.
     */
    public EraseDrawPathEntry copyPath() {
        EraseDrawPathEntry entryTemp = new EraseDrawPathEntry();

        Paint paintTemp = new Paint();
        paintTemp.set(this.paint);
        entryTemp.paint = paintTemp;

        entryTemp.isUseHardNess = isUseHardNess;

        Path pathTemp = new Path();
        pathTemp.set(this.path);
        entryTemp.path = pathTemp;
        entryTemp.paintColor = paintColor;
        entryTemp.mOptionType = mOptionType;
        return entryTemp;
    }


    public EraseDrawPathEntry(int paintColor) {
        this.paintColor = paintColor;
    }

    public EraseDrawPathEntry(Path path, int paintColor,int size) {
        this.path = path;
        this.paintColor = paintColor;
    }

    public EraseDrawPathEntry() {

    }

    public int getPaintColor() {
        return paintColor;
    }

    public Path getPath() {
        return path;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPath(Path path) {
        this.path = path;
    }


}
