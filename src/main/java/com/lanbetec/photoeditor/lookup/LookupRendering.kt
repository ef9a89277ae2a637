package com.lanbetec.photoeditor.lookup

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

// Runs a filter chain on a bitmap through GPUImage's GL renderer.
fun applyLookupFilter(context: Context, filter: GPUImageFilter, bitmap: Bitmap): Bitmap {
    val gpuImage = GPUImage(context)
    gpuImage.setFilter(filter)
    return gpuImage.getBitmapWithFilterApplied(bitmap)
}
