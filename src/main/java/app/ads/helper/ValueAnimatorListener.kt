/*
 * Animates an AdBannerView's ad container height: on each frame it copies valueAnimation's current
 * Int value into the container's layout params and requests a new layout.
 */
package app.ads.helper

import android.animation.ValueAnimator

class ValueAnimatorListener(private val adBannerView: AdBannerView, private val valueAnimation: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val  layoutParams = adBannerView.adContainer?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = valueAnimation.animatedValue as Int
        }
        adBannerView.adContainer?.requestLayout()
    }
}
