/*
 * Image view that can swap its inflated image for the same drawable resolved under an English
 * locale. The constructor reads a resource id from XML attributes. After normal inflation,
 * onFinishInflate loads that id through an English configuration context, but only when a stored
 * preference equals the current app language and a saved language is set.
 */
package lib.produce.widget

import D.ContextCompat

import N5.PrefsUtil

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import h.R

import java.util.Locale

import o9.AppLocale

import u3.LanguageHelper

class OverrideRuImageView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    AppCompatImageView(context, attrs, 0) {
    @JvmField
    var drawableResId = 0
    init {
        if (attrs != null) {
            val styledAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.OverrideRuImageView, 0, 0)
            // Index 1 of the styleable array; the default 0 means no drawable, which makes
            // onFinishInflate skip the swap.
            drawableResId = styledAttrs.getResourceId(1, 0)
            styledAttrs.recycle()
        }
    }



    @SuppressLint("NewApi")
    override fun onFinishInflate() {
        super.onFinishInflate()

        val curLanguage = AppLocale.get().language
        val savedLanguage = LanguageHelper.getSavedLanguage(context)
        val curLanguage1 = AppLocale.get().language
        if (PrefsUtil.getString("","") == curLanguage1 && LanguageHelper.getSavedLanguage(context) != ""){
            // Load the drawable from an English-locale configuration
            if (drawableResId != 0) {
                // A copy, so the view's own resources keep their locale.
                val config = Configuration(context.resources.configuration)
                config.setLocale(Locale.ENGLISH)
                val context = context.createConfigurationContext(config)
                val drawable = ContextCompat.getDrawable(context, drawableResId)
                if (drawable != null) {
                    setImageDrawable(drawable)
                }
            }


        }
    }



}
