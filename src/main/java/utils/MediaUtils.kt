/*
 * Turns a FilterProperty into one GPUImageFilterGroup: each nonzero adjustment adds its filter in
 * a fixed order, then an optional lookup table; with nothing set a pass-through filter keeps the
 * image unchanged.
 */
package utils

import android.content.Context
import android.graphics.BitmapFactory
import adjusttools.AdjustTools
import filter.FilterProperty
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

// Builds the GPUImage (GL) filter chain for a filter property.
object MediaUtils {
    @JvmStatic
    fun createFilter(property: FilterProperty, context: Context): GPUImageFilter {
        val filters = ArrayList<GPUImageFilter>()
        // Stored values are divided by 100, so 50 becomes 0.5.
        fun v(tool: AdjustTools) = property.getValue(tool) / 100f
        // Brightness is scaled by a quarter: 0.5 gives an offset of 0.125.
        if (v(AdjustTools.BRIGHTNESS) != 0f) filters.add(GPUImageBrightnessFilter(v(AdjustTools.BRIGHTNESS) * 0.25f))
        // Contrast and saturation are factors around 1, so -0.5 gives 0.5 and 0.5 gives 1.5.
        if (v(AdjustTools.CONTRAST) != 0f) filters.add(GPUImageContrastFilter(1f + v(AdjustTools.CONTRAST)))
        if (v(AdjustTools.SATURATION) != 0f) filters.add(GPUImageSaturationFilter(1f + v(AdjustTools.SATURATION)))
        if (v(AdjustTools.EXPOSURE) != 0f) filters.add(GPUImageExposureFilter(v(AdjustTools.EXPOSURE)))
        if (v(AdjustTools.HIGHLIGHTS) != 0f || v(AdjustTools.SHADOWS) != 0f) {
            // Only positive shadows and negative highlights take effect: shadows 0.3 with
            // highlights -0.4 give (0.3, 0.6), while highlights 0.4 gives 1.
            filters.add(GPUImageHighlightShadowFilter(v(AdjustTools.SHADOWS).coerceAtLeast(0f), 1f + v(AdjustTools.HIGHLIGHTS).coerceAtMost(0f)))
        }
        if (v(AdjustTools.WARMTH) != 0f || v(AdjustTools.TINT) != 0f) {
            // Warmth shifts the temperature from 5000, so 0.5 gives 6000; tint is multiplied by
            // 100.
            filters.add(GPUImageWhiteBalanceFilter(5000f + v(AdjustTools.WARMTH) * 2000f, v(AdjustTools.TINT) * 100f))
        }
        if (v(AdjustTools.SHARPEN) != 0f) filters.add(GPUImageSharpenFilter(v(AdjustTools.SHARPEN) * 4f))
        if (property.lutPath.isNotEmpty()) {
            val table = BitmapFactory.decodeFile(property.lutPath)
            // A lookup file that fails to decode is left out.
            if (table != null) {
                filters.add(GPUImageLookupFilter(property.lutIntensity).also { it.bitmap = table })
            }
        }
        if (filters.isEmpty()) filters.add(GPUImageFilter())
        return GPUImageFilterGroup(filters)
    }
}
