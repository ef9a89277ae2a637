/*
 * Plain holder for one animation's interpolator, position, drawn width, start time and size; other
 * classes read and write its public fields directly.
 */
package app.camera2;

import app.ads.AdConfig;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class AnimationState {
    public final Interpolator interpolator = new DecelerateInterpolator();
    public float x;
    public float y;
    public float drawWidth;
    public long startTime;
    public int width;
    public int height;

    static {
        AdConfig.decodeString("", "");
    }
}
