/*
 * A pulsing marker: a solid white core circle with three rings that grow from the core to the
 * view's half width while fading to transparent. An endlessly repeating 2500 ms ValueAnimator from
 * 0 to 1 is given this view through WaterWaveAnimListener, and onDraw reads phase for the first
 * ring. The second and third rings run 0.3 and 0.6 of a cycle ahead. The animator starts in the
 * constructor, is cancelled on detach and restarted on attach.
 */
package galdator.hd.camera.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ui.wave.WaterWaveAnimListener;

import galdator.hd.camera.R;

public final class WaterWaveView extends View {

    public static final int BASE_VALUE = 0;
    public final Paint paint;
    /**
     * Core radius as a fraction of half the width; 0.418 unless attribute index 0 sets it.
     */
    public float radiusRatio;
    public float phase;
    public ValueAnimator animator;

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        radiusRatio = 0.418F;
        paint = new Paint();

        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterWaveView, 0, 0);
            radiusRatio = typedArray.getFloat(0, 0.418F);
            typedArray.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            // -1 is ValueAnimator.INFINITE.
            valueAnimator.setRepeatCount(-1);
            valueAnimator.addUpdateListener(new WaterWaveAnimListener(this));
            // A null interpolator makes ValueAnimator step linearly.
            valueAnimator.setInterpolator(null);
            valueAnimator.setDuration(2500L);
            this.animator = valueAnimator;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (this.animator != null) {
            this.animator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needed because detach cancels the animator; the isStarted check skips a second start
        // while the constructor's start is still running.
        if (this.animator != null && !this.animator.isStarted()) {
            this.animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = this.getWidth() / 2.0F;
        float centerY = this.getHeight() / 2.0F;
        float baseRadius = this.getWidth() / 2.0F * radiusRatio;
        // -1 is opaque white as an ARGB int.
        this.paint.setColor(-1);
        this.paint.setAlpha(255);
        canvas.drawCircle(cx, centerY, baseRadius, this.paint);
        float phase = this.phase;
        float secondPhase = 0.3F + phase;
        // Wraps the offset back into 0..1: phase 0.8 gives 1.1, stored as 0.1, and the third ring
        // 1.4, stored as 0.4.
        if (secondPhase > 1.0F) {
            secondPhase -= 1.0F;
        }

        float thirdPhase = phase + 0.6F;
        if (thirdPhase > 1.0F) {
            thirdPhase -= 1.0F;
        }

        float spread = this.getWidth() / 2.0F - baseRadius;
        float currentPhase = this.phase;
        Paint paint = this.paint;
        // Width 200, ratio 0.418: core 41.8, spread 58.2; at phase 0.5 the ring's radius is 70.9
        // and its alpha 127.
        int alpha = (int) (255.0F * ((float) 1 - currentPhase));
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, centerY, baseRadius + spread * currentPhase, this.paint);
        float secondSpread = this.getWidth() / 2.0F - baseRadius;
        float secondRadius = baseRadius + secondSpread * secondPhase;
        this.paint.setAlpha((int) (255.0F * ((float) 1 - secondPhase)));
        canvas.drawCircle(cx, centerY, secondRadius, this.paint);
        float thirdSpread = this.getWidth() / 2.0F - baseRadius;
        float thirdRadius = baseRadius + thirdSpread * thirdPhase;
        this.paint.setAlpha((int) (255.0F * ((float) 1 - thirdPhase)));
        canvas.drawCircle(cx, centerY, thirdRadius, this.paint);
    }
}
