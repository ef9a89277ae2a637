package ui.wave;

import android.animation.ValueAnimator;

import galdator.hd.camera.widget.WaterWaveView;

/** Moves the ripple phase of a WaterWaveView with its animator and redraws it. */
public final class WaterWaveAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterWaveView view;

    public WaterWaveAnimListener(WaterWaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.phase = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
