package lib.base;

import galdator.hd.camera.R;

/** Attribute sets of the app's custom views. */
public final class Styleables {
    /** RepeatDrawableView: 0 count, 1 gap between icons, 2 icon. */
    public static final int[] REPEAT_DRAWABLE_VIEW = R.styleable.RepeatDrawableView;

    private Styleables() {
    }
}
