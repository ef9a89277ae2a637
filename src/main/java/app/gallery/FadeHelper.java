/*
 * Fades a view out through an ObjectAnimator kept in the shared animator field, which the inner
 * listener reads and clears. The listener makes its view visible when the animation starts and,
 * when it ends, fully transparent and GONE. The field is then reset to null, so each fade needs a
 * new animator.
 */
package app.gallery;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.widget.c1_2;

public class FadeHelper {
    public ObjectAnimator animator;

    public class FadeOutListener implements Animator.AnimatorListener {
        public final View view;

        public FadeOutListener(View view) {
            this.view = view;
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animator) {
            this.view.setVisibility(View.VISIBLE);
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            this.view.setAlpha(0.0f);
            this.view.setVisibility(View.GONE);
            // Listeners are removed before the field is nulled because this line reads the field;
            // reversing the order would throw a NullPointerException.
            FadeHelper.this.animator.removeAllListeners();
            FadeHelper.this.animator = null;
        }
    }

    public final Runnable hideRunnable = new c1_2(this, 5);
}
