/*
 * Holds the editable state of one cut-out image layer: stroke settings, alpha, flip, a LUT JSON
 * string, source paths and the visible area. It also holds in-memory bitmaps, contours and edit
 * paths. Fields marked @Transient are left out of both Java serialization and the Moshi JSON from
 * toJsonString, so the visible area is kept only through its four float fields. cloneData and
 * cloneDataExcludeBitmap build independent copies, while clone is a shallow field copy.
 */
package me.selnotec.imaging.core

import Ha.ImageDataParser

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF

import androidx.annotation.Keep

import java.io.Serializable

import me.selnotec.imaging.view.image.erase.EraseDrawPathEntry

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
@Keep
class IMGImageData : Cloneable, Serializable {

    companion object {
        /**
         * Mutable; strokeSize reads it as each instance is created, so changing it affects only
         * later instances.
         */
        var DEFAULT_STROKE_WIDTH: Float = 10f
        /**
         * Used by toJsonString only; fromJson parses through ImageDataParser instead.
         */
        @JvmField
        val moshiAdapter = Moshi.Builder().build().adapter(IMGImageData::class.java)
        const val DEFAULT_STROKE_COLOR = Color.WHITE
        @JvmStatic
        fun fromJson(json: String): IMGImageData {
            return ImageDataParser.parse(json)
        }
    }

    var currentImagePathForStep: String?=null
    @Transient
    var objectBitmap: Bitmap? = null

    @Transient
    var alphaBitmap: Bitmap? = null

    @Transient
    var currentBitmap: Bitmap? = null

    var currentImagePath: String?=null


    var originalImgPath: String?="" //原始的路径

    /** 描边相关参数*/
    var strokeType: StrokeType = StrokeType.NONE
    var strokeColor: Int = DEFAULT_STROKE_COLOR
    var strokeSize: Float = DEFAULT_STROKE_WIDTH
    /**
     * hasChanged counts any value other than exactly 1f as an edit, as it does a non-empty
     * pathList or a strokeType other than NONE; eraser paths and imgAlpha are not checked.
     */
    var cutoutAlpha = 1f
    var imgAlpha = 255

    /**
     * 前后景的轮廓集合
     */
    @Transient
    var contoursEdge: List<List<ContourPoint>> = emptyList()

    @Transient
    var contoursExpand: List<List<ContourPoint>> = emptyList()

    @Transient
    var contoursBroken: List<List<ContourPoint>> = emptyList()

    var lutJsonString: String? = null

    var isFlip = false

    @Transient
    var nonTransparentRect: RectF? = null  //去除透明部分原图裁剪的rect

    @Transient //可视区域
    var visibleRect: RectF? = null
        set(value) {
            field = value
            visibleRectLeft = value?.left ?: 0f
            visibleRectTop = value?.top ?: 0f
            visibleRectWidth = value?.width() ?: 0f
            visibleRectHeight = value?.height() ?: 0f
        }

    /**
     * Written by the visibleRect setter; nothing here rebuilds visibleRect from these four values.
     */
    var visibleRectLeft = 0f

    var visibleRectTop = 0f

    var visibleRectWidth = 0f

    var visibleRectHeight = 0f

    @Transient
    var pathList: List<DrawPathEntry> = mutableListOf() //主要用于记录修边的 路径

    @Transient
    var eraseDrawPathList: List<EraseDrawPathEntry> = mutableListOf()  //主要用于记录橡皮擦的路径

    var cutOutBackColor = -1000000

   var isUseHardNess  = false  //是否边缘平滑

   /**
    * Taken when the instance is constructed; both clone methods copy it, so a clone keeps the
    * source's id.
    */
   var viewId = System.currentTimeMillis() //产图的id

   var isStable = false  //前后景确认的不可修改

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun toJsonString(): String {
        return moshiAdapter.toJson(this)
    }

    /**
     * Rebuilds every point, so edits to a copy's mutable x/y leave the source's contours
     * unchanged.
     */
    private fun copyConToursList(list: List<List<ContourPoint>>): List<List<ContourPoint>> {
        val copyList = mutableListOf<List<ContourPoint>>()
        list.forEach { contourPoints ->
            val subList = mutableListOf<ContourPoint>()
            contourPoints.forEach { point ->
                subList.add(ContourPoint(0, 0).apply {
                    x = point.x
                    y = point.y
                })
            }
            copyList.add(subList)
        }
        return copyList
    }

    private fun copyErasePathList(list: List<EraseDrawPathEntry>): List<EraseDrawPathEntry> {
        val copyList = mutableListOf<EraseDrawPathEntry>()
        list.forEach {
            // A null result from copyPath makes !! throw, which aborts the whole clone.
            copyList.add(it.copyPath()!!)
        }
        return copyList
    }

    private fun copyPathList(list: List<DrawPathEntry>): List<DrawPathEntry> {
        val copyList = mutableListOf<DrawPathEntry>()
        list.forEach { drawPathEntry ->
            copyList.add(drawPathEntry.copyPath())
        }
        return copyList
    }

    /**
     * Deep copy in which contours, paths, rects and bitmaps become new objects; fields not
     * assigned here, such as currentImagePathForStep and cutOutBackColor, keep new-instance
     * defaults.
     */
    fun cloneData(): IMGImageData {
        return IMGImageData().also { clone ->
            clone.strokeType = strokeType
            clone.strokeColor = strokeColor
            clone.strokeSize = strokeSize
            clone.cutoutAlpha = cutoutAlpha
            clone.imgAlpha = imgAlpha
            clone.isUseHardNess = isUseHardNess
            clone.contoursEdge = copyConToursList(contoursEdge)
            clone.contoursExpand = copyConToursList(contoursExpand)
            clone.contoursBroken = copyConToursList(contoursBroken)
            // The copies are immutable (isMutable false), and a bitmap with a null config makes !!
            // throw.
            clone.alphaBitmap = alphaBitmap?.copy(alphaBitmap!!.config!!, false)
            clone.objectBitmap = objectBitmap?.copy(objectBitmap!!.config!!, false)
            clone.currentBitmap = currentBitmap?.copy(currentBitmap!!.config!!, false)
            clone.originalImgPath = originalImgPath
            clone.currentImagePath = currentImagePath
            clone.lutJsonString = lutJsonString
            clone.isFlip = isFlip
            clone.nonTransparentRect = RectF(nonTransparentRect)
            // Assigning this runs the setter, which overwrites the four float fields; the lines
            // below then restore the source's float values, so they match the source even if they
            // differ from the rect.
            clone.visibleRect = RectF(visibleRect)
            clone.pathList = copyPathList(pathList)
            clone.eraseDrawPathList = copyErasePathList(eraseDrawPathList)
            clone.viewId = viewId
            clone.visibleRectTop = visibleRectTop
            clone.visibleRectLeft = visibleRectLeft
            clone.visibleRectWidth = visibleRectWidth
            clone.visibleRectHeight = visibleRectHeight
            clone.isStable = isStable
        }
    }

    /**
     * Same as cloneData, except that the three bitmaps stay null.
     */
    fun cloneDataExcludeBitmap(): IMGImageData {
        return IMGImageData().also { clone ->
            clone.strokeType = strokeType
            clone.strokeColor = strokeColor
            clone.imgAlpha = imgAlpha
            clone.cutoutAlpha = cutoutAlpha
            clone.strokeSize = strokeSize
            clone.isUseHardNess = isUseHardNess
            clone.contoursEdge = copyConToursList(contoursEdge)
            clone.contoursExpand = copyConToursList(contoursExpand)
            clone.contoursBroken = copyConToursList(contoursBroken)
            clone.originalImgPath = originalImgPath
            clone.currentImagePath = currentImagePath
            clone.lutJsonString = lutJsonString
            clone.isFlip = isFlip
            clone.nonTransparentRect = RectF(nonTransparentRect)
            clone.visibleRect = RectF(visibleRect)
            clone.pathList = copyPathList(pathList)
            clone.eraseDrawPathList = copyErasePathList(eraseDrawPathList)
            clone.viewId = viewId
            clone.visibleRectTop = visibleRectTop
            clone.visibleRectLeft = visibleRectLeft
            clone.visibleRectWidth = visibleRectWidth
            clone.visibleRectHeight = visibleRectHeight
            clone.isStable = isStable
        }
    }

    /***
     * 判断是否更改过参数
     */
    fun hasChanged(): Boolean {
        //目前判定条件  线操作列表不为空 或者 类型描边类型不是none 或者 alpha值不为1
        return pathList.isNotEmpty() || strokeType != StrokeType.NONE || cutoutAlpha != 1f
    }


}
