/*
 * Holds the content and styling of one text item as mutable fields, covering colours, alphas,
 * stroke, background, typeface, alignment, case and shadow. It offers a field-by-field clone and a
 * JSON round trip through a single Moshi adapter kept in the companion. The init block runs after
 * all property initializers, so its values, not the zeros written beside the fields, are the real
 * starting values.
 */
package me.selnotec.imaging.core

import android.text.TextUtils
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
class IMGText(text: String, color: Int) : Cloneable, Serializable {

    /**
     * 文本内容
     */
    var text: String = text

    /**
     * 文本颜色
     */
    var color = color

    /**
     * 文本透明度
     */
    @JvmField
    var alpha = 0f

    /**
     * 文本背景颜色
     */
    @JvmField
    var backgroundColor = 0

    /**
     * 背景透明度
     */
    @JvmField
    var backgroundAlpha = 0f

    /**
     * 描边颜色
     */
    @JvmField
    var strokeColor = 0

    /**
     * 描边宽度
     */
    @JvmField
    var strokeWidth = 0f

    /**
     * 描边透明度
     */
    @JvmField
    var strokeAlpha = 0f

    /**
     * 文本字体路径，默认为空
     */
    @JvmField
    var typeFacePath: String?

    /**
     * 字体名字，自定义字体
     */
    @JvmField
    var typeFaceName: String?

    /**
     * 文本对齐方式，取值为 ALIGNMENT_*
     */
    @JvmField
    var textAlignment = 0

    /**
     * 行间距
     */
    @JvmField
    var lineSpacing = 0

    /**
     * 文本间距
     */
    @JvmField
    var textSpacing = 0f

    /**
     * 是否使用描边
     */
    @JvmField
    var isStrokeEnable = false

    /**
     * 是否使用背景颜色
     */
    @JvmField
    var isBackgroundEnable = false

    /**
     * 是否开启文本大小写效果
     */
    @JvmField
    var isTextCaseEnable = false

    /**
     * 文本大小写效果 0:正常，1:全部大写 2：全部小写， 3:首字母大写。
     */
    @JvmField
    var textCase = 0

    /**
     * 是否开启阴影
     */
    @JvmField
    var isShadowEnable = false

    /**
     * 阴影颜色
     */
    @JvmField
    var shadowColor = 0

    /**
     * 阴影透明度
     */
    @JvmField
    var shadowAlpha = 0f

    /**
     * 阴影模糊
     */
    @JvmField
    var shadowBlur = 0f

    /**
     * 阴影角度
     */
    @JvmField
    var shadowAngle = 0f

    /**
     * 阴影距离
     */
    @JvmField
    var shadowDistance = 0f

    @Json(ignore = true)
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(text)

    fun length(): Int {
        return if (isEmpty) 0 else text.length
    }

    /**
     * Copies field by field through the constructor instead of super.clone(), so the init values
     * apply first and are then overwritten. A field added to the class but not listed here falls
     * back to its init or initializer value in every clone.
     */
    public override fun clone(): IMGText {
        return try {
            val clone = IMGText(text, color).apply {
                this.alpha = this@IMGText.alpha
                this.backgroundColor = this@IMGText.backgroundColor
                this.backgroundAlpha = this@IMGText.backgroundAlpha
                this.strokeColor = this@IMGText.strokeColor
                this.strokeWidth = this@IMGText.strokeWidth
                this.strokeAlpha = this@IMGText.strokeAlpha
                this.typeFacePath = this@IMGText.typeFacePath
                this.typeFaceName = this@IMGText.typeFaceName
                this.textAlignment = this@IMGText.textAlignment
                this.lineSpacing = this@IMGText.lineSpacing
                this.textSpacing = this@IMGText.textSpacing
                this.isStrokeEnable = this@IMGText.isStrokeEnable
                this.isBackgroundEnable = this@IMGText.isBackgroundEnable
                this.text = this@IMGText.text
                this.color = this@IMGText.color
                this.isTextCaseEnable = this@IMGText.isTextCaseEnable
                this.textCase = this@IMGText.textCase

                this.isShadowEnable = this@IMGText.isShadowEnable
                this.shadowColor = this@IMGText.shadowColor
                this.shadowAlpha = this@IMGText.shadowAlpha
                this.shadowBlur = this@IMGText.shadowBlur
                this.shadowAngle = this@IMGText.shadowAngle
                this.shadowDistance = this@IMGText.shadowDistance
            }
            return clone
        } catch (e: Exception) {
            // On failure the copy loses all styling, because the fallback carries only text and
            // color, with constructor values for the rest.
            e.printStackTrace()
            IMGText(text, color)
        }
    }

    /**
     * Shows only text and color, so two objects that differ only in style print the same.
     */
    override fun toString(): String {
        return "IMGText{" +
                "text='" + text + '\'' +
                ", color=" + color +
                '}'
    }

    fun toJsonString(): String {
        return moshiAdapter.toJson(this)
    }

    companion object {
        /**
         * These are the values for textAlignment; a new instance starts at ALIGNMENT_CENTER from
         * the init block.
         */
        const val ALIGNMENT_LEFT = 0
        const val ALIGNMENT_CENTER = 1
        const val ALIGNMENT_RIGHT = 2
        /**
         * These are the values for textCase, and a new instance starts at CASE_NORMAL because
         * textCase begins at 0.
         */
        const val CASE_NORMAL = 0
        const val CASE_UPPER = 1
        const val CASE_LOWER = 2
        const val CASE_CAPITALIZE = 3

        private val moshiAdapter: JsonAdapter<IMGText> = run {
            val moshi = Moshi.Builder()
                .build()
            moshi.adapter(IMGText::class.java)
        }

        @JvmStatic
        fun fromJsonString(json: String): IMGText? {
            // Any parse failure, such as malformed JSON or a value of the wrong type, yields null
            // instead of an exception, so callers must handle null.
            val text: IMGText? = try {
                moshiAdapter.fromJson(json)
            } catch (ex: Exception) {
                null
            }
            return text
        }
    }

    /**
     * This block must stay after the property declarations. Kotlin runs initializers and init
     * blocks in source order, so moving it above them would let the zero initializers overwrite
     * these values. It also gives typeFacePath and typeFaceName their first value, which Kotlin
     * requires because they have no initializer.
     */
    init {
        this.alpha = 1.0f
        this.backgroundAlpha = 1.0f
        this.strokeWidth = 5.0f
        this.strokeAlpha = 1.0f
        this.typeFacePath = ""
        this.typeFaceName = ""
        this.textAlignment = ALIGNMENT_CENTER

        // 初始化阴影参数
        this.shadowAlpha = 1.0f
        this.shadowBlur = 1.0f
        this.shadowAngle = 50.0f
        this.shadowDistance = 1.0f
    }
}
