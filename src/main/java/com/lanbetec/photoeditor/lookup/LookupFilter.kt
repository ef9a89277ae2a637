/*
 * Describes one lookup-table colour filter and applies it to bitmaps. Its image is either a local
 * path or a remote file taken from RemoteFileCache. Both operator overloads turn the filter into a
 * FilterProperty, pass it to MediaUtils.createFilter and run applyLookupFilter on
 * Dispatchers.Default. A FilterProperty attached through updateFilterProperty is reused and kept
 * in step with intensity; without one, a fresh property is built on each call.
 */
package com.lanbetec.photoeditor.lookup

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import cache.RemoteFileCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import filter.FilterProperty
import java.io.Serializable
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.MediaUtils

@Keep
@JsonClass(generateAdapter = true)
open class LookupFilter(
	val name: String,
	val lookupImageName: String,
	var intensity: Float = 1f,
	val isLocal: Boolean = false,
	val remoteUrl: String = "",
	val md5: String = ""
) : Serializable {

	/**
	 * Transient, so it is left out of Java serialization and out of the JSON written by the
	 * adapter.
	 */
	@Transient
	var filterProperty: FilterProperty? = null

	companion object {
		@JvmStatic
		fun fromJson(json: String): LookupFilter? {
			return try {
				moshiAdapter.fromJson(json)
			} catch (e: Exception) {
				// Malformed JSON or a missing name or lookupImageName yields null instead of an
				// exception.
				null
			}
		}

		private val moshiAdapter: JsonAdapter<LookupFilter> = Moshi.Builder().build().adapter(LookupFilter::class.java)
	}

	open fun isCustomFilter(): Boolean {
		return false
	}

	fun isOriginal(): Boolean = name == "Original"

	fun getLookupImagePath(): String {
		if (isLocal) {
			return lookupImageName
		}

		// A remote filter that is not yet in the cache gets an empty path.
		return RemoteFileCache.getCachedFile(remoteUrl)?.absolutePath ?: ""
	}

	/**
	 * @param context: context to retrieve image lut.
	 * @param bitmap input image bitmap
	 */
	open suspend fun operator(context: Context, bitmap: Bitmap): Any? {
		val filterProperty = createNewFilterProperty().clone()

		val filterInfo = MediaUtils.createFilter(filterProperty, context)
		return withContext(Dispatchers.Default) { applyLookupFilter(context, filterInfo, bitmap) }
	}

	open suspend fun operator(
		context: Context,
		bitmap: Bitmap,
		otherEffectFilterList: List<GPUImageFilter>
	): Any {
		if (otherEffectFilterList.isEmpty()) {
			// With no extra filters the bitmap comes back unchanged, and the lookup step is
			// skipped as well.
			return bitmap
		}
		val filterProperty = createNewFilterProperty().clone()

		// The lookup filter runs first in the group, then the extra filters in list order.
		val filterInfo = GPUImageFilterGroup(listOf(MediaUtils.createFilter(filterProperty, context)) + otherEffectFilterList)
		return withContext(Dispatchers.Default) { applyLookupFilter(context, filterInfo, bitmap) }
	}

	/**
	 * Builds a plain LookupFilter even from a subclass, and leaves out the attached
	 * filterProperty.
	 */
	fun copyFilter(): LookupFilter = LookupFilter(name, lookupImageName, intensity, isLocal, remoteUrl, md5)

	fun createNewFilterProperty(): FilterProperty {
		if (filterProperty != null) {
			// Returns the attached object itself, so its intensity is overwritten with the current
			// one.
			filterProperty?.apply { lutIntensity = intensity }
			return filterProperty!!
		}

		return FilterProperty().apply {
			lutIntensity = intensity
			lutName = name
			lutPath = getLookupImagePath()
		}
	}

	fun setLutFilterProperty(filterProperty: FilterProperty) {
		filterProperty.lutIntensity = intensity
		filterProperty.lutName = name//name of lut change
		filterProperty.lutPath = getLookupImagePath()//img of lut change
	}

	fun toJson(): String {
		return moshiAdapter.toJson(this)
	}

	fun updateFilterProperty(filterProperty: FilterProperty) {
		intensity = filterProperty.lutIntensity
		this.filterProperty = filterProperty
	}

}
