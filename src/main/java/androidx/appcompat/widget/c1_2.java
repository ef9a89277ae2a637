// Shortened runnable the program posts (not part of AppCompat): kind 5 runs a FadeHelper's fade-out.
package androidx.appcompat.widget;

import android.animation.ObjectAnimator;

import app.gallery.FadeHelper;

public final class c1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ((FadeHelper) target).animator;
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }
}
