package lib.base;

import galdator.hd.camera.R;

/** Attribute sets of the app's custom views. */
public final class Styleables {
    public static final int[] REPEAT_DRAWABLE_VIEW = R.styleable.RepeatDrawableView;

    private Styleables() {
    }
}
