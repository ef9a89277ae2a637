// The Moshi adapter for IMGText, in the form Moshi's code generator gives it (the class looks it up by name).
package me.selnotec.imaging.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads IMGText from a JSON object and writes it back as one. When reading, text and color are
 * required and go to the constructor. Each of the other 21 keys overwrites its property only when
 * the key is present, so absent keys keep the values the constructor gave them. Unknown keys are
 * ignored.
 */
class IMGTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IMGText>() {
    /**
     * Key order matters: selectName returns a name's index in this list, and the branches 0 to 22
     * in fromJson rely on the same order. Adding or reordering a key means renumbering those
     * branches.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "color",
        "alpha",
        "backgroundColor",
        "backgroundAlpha",
        "strokeColor",
        "strokeWidth",
        "strokeAlpha",
        "typeFacePath",
        "typeFaceName",
        "textAlignment",
        "lineSpacing",
        "textSpacing",
        "isStrokeEnable",
        "isBackgroundEnable",
        "isTextCaseEnable",
        "textCase",
        "isShadowEnable",
        "shadowColor",
        "shadowAlpha",
        "shadowBlur",
        "shadowAngle",
        "shadowDistance",
    )
    /**
     * Used only for text; the last argument is just a property name that Moshi puts in its
     * messages. A JSON null from this adapter is turned into an error in fromJson.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * One primitive int adapter serves every Int property: color, backgroundColor, strokeColor,
     * textAlignment, lineSpacing, textCase and shadowColor.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "color")
    /**
     * Shared by every Float property, from alpha through shadowDistance.
     */
    @JvmField
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "alpha")
    /**
     * The same String lookup, but typed nullable, so typeFacePath and typeFaceName accept a JSON
     * null and store it instead of rejecting it.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "typeFacePath")
    /**
     * Shared by the four is…Enable flags.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isStrokeEnable")

    /**
     * Reads the object in one pass, keeping each value in a local variable, then builds the result
     * only after the object has closed.
     */
    override fun fromJson(reader: JsonReader): IMGText {
        reader.beginObject()
        // text and color have no Set flag because they are required: if either is still null after
        // the loop, its key never appeared.
        var text: String? = null
        var color: Int? = null
        var alpha: Float? = null
        // Each optional property has a holder plus a Set flag. The flag, not a null check, decides
        // whether to overwrite, which lets the two typeface fields be set to null on purpose.
        var alphaSet = false
        var backgroundColor: Int? = null
        var backgroundColorSet = false
        var backgroundAlpha: Float? = null
        var backgroundAlphaSet = false
        var strokeColor: Int? = null
        var strokeColorSet = false
        var strokeWidth: Float? = null
        var strokeWidthSet = false
        var strokeAlpha: Float? = null
        var strokeAlphaSet = false
        var typeFacePath: String? = null
        var typeFacePathSet = false
        var typeFaceName: String? = null
        var typeFaceNameSet = false
        var textAlignment: Int? = null
        var textAlignmentSet = false
        var lineSpacing: Int? = null
        var lineSpacingSet = false
        var textSpacing: Float? = null
        var textSpacingSet = false
        var isStrokeEnable: Boolean? = null
        var isStrokeEnableSet = false
        var isBackgroundEnable: Boolean? = null
        var isBackgroundEnableSet = false
        var isTextCaseEnable: Boolean? = null
        var isTextCaseEnableSet = false
        var textCase: Int? = null
        var textCaseSet = false
        var isShadowEnable: Boolean? = null
        var isShadowEnableSet = false
        var shadowColor: Int? = null
        var shadowColorSet = false
        var shadowAlpha: Float? = null
        var shadowAlphaSet = false
        var shadowBlur: Float? = null
        var shadowBlurSet = false
        var shadowAngle: Float? = null
        var shadowAngleSet = false
        var shadowDistance: Float? = null
        var shadowDistanceSet = false
        while (reader.hasNext()) {
            // selectName gives the index in options of the next name, or -1 when the name is not
            // one of them.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader lands on
                    // the next name; unknown keys are dropped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-nullable property fails at once and names the key. For
                // example, {"text":null} throws here, before the missing-property check.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                2 -> {
                    alpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha", "alpha", reader)
                    alphaSet = true
                }
                3 -> {
                    backgroundColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                    backgroundColorSet = true
                }
                4 -> {
                    backgroundAlpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundAlpha", "backgroundAlpha", reader)
                    backgroundAlphaSet = true
                }
                5 -> {
                    strokeColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strokeColor", "strokeColor", reader)
                    strokeColorSet = true
                }
                6 -> {
                    strokeWidth = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strokeWidth", "strokeWidth", reader)
                    strokeWidthSet = true
                }
                7 -> {
                    strokeAlpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strokeAlpha", "strokeAlpha", reader)
                    strokeAlphaSet = true
                }
                8 -> {
                    // No null check here: a JSON null clears typeFacePath, and the flag still
                    // records that the key was present.
                    typeFacePath = nullableStringAdapter.fromJson(reader)
                    typeFacePathSet = true
                }
                9 -> {
                    typeFaceName = nullableStringAdapter.fromJson(reader)
                    typeFaceNameSet = true
                }
                10 -> {
                    textAlignment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textAlignment", "textAlignment", reader)
                    textAlignmentSet = true
                }
                11 -> {
                    lineSpacing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineSpacing", "lineSpacing", reader)
                    lineSpacingSet = true
                }
                12 -> {
                    textSpacing = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textSpacing", "textSpacing", reader)
                    textSpacingSet = true
                }
                13 -> {
                    isStrokeEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStrokeEnable", "isStrokeEnable", reader)
                    isStrokeEnableSet = true
                }
                14 -> {
                    isBackgroundEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBackgroundEnable", "isBackgroundEnable", reader)
                    isBackgroundEnableSet = true
                }
                15 -> {
                    isTextCaseEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTextCaseEnable", "isTextCaseEnable", reader)
                    isTextCaseEnableSet = true
                }
                16 -> {
                    textCase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textCase", "textCase", reader)
                    textCaseSet = true
                }
                17 -> {
                    isShadowEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShadowEnable", "isShadowEnable", reader)
                    isShadowEnableSet = true
                }
                18 -> {
                    shadowColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowColor", "shadowColor", reader)
                    shadowColorSet = true
                }
                19 -> {
                    shadowAlpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowAlpha", "shadowAlpha", reader)
                    shadowAlphaSet = true
                }
                20 -> {
                    shadowBlur = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowBlur", "shadowBlur", reader)
                    shadowBlurSet = true
                }
                21 -> {
                    shadowAngle = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowAngle", "shadowAngle", reader)
                    shadowAngleSet = true
                }
                22 -> {
                    shadowDistance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowDistance", "shadowDistance", reader)
                    shadowDistanceSet = true
                }
            }
        }
        // The object is closed before anything is built, so a truncated object fails before any
        // IMGText exists.
        reader.endObject()
        // If text or color was absent, missingProperty throws. For example, {"color":0} fails for
        // text even when every other key is valid.
        val result = IMGText(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
        )
        // The !! cannot fail, because a Set flag is raised only after the value passed its
        // non-null check.
        if (alphaSet) result.alpha = alpha!!
        if (backgroundColorSet) result.backgroundColor = backgroundColor!!
        if (backgroundAlphaSet) result.backgroundAlpha = backgroundAlpha!!
        if (strokeColorSet) result.strokeColor = strokeColor!!
        if (strokeWidthSet) result.strokeWidth = strokeWidth!!
        if (strokeAlphaSet) result.strokeAlpha = strokeAlpha!!
        // Assigned without !! so that an explicit JSON null is kept as null.
        if (typeFacePathSet) result.typeFacePath = typeFacePath
        if (typeFaceNameSet) result.typeFaceName = typeFaceName
        if (textAlignmentSet) result.textAlignment = textAlignment!!
        if (lineSpacingSet) result.lineSpacing = lineSpacing!!
        if (textSpacingSet) result.textSpacing = textSpacing!!
        if (isStrokeEnableSet) result.isStrokeEnable = isStrokeEnable!!
        if (isBackgroundEnableSet) result.isBackgroundEnable = isBackgroundEnable!!
        if (isTextCaseEnableSet) result.isTextCaseEnable = isTextCaseEnable!!
        if (textCaseSet) result.textCase = textCase!!
        if (isShadowEnableSet) result.isShadowEnable = isShadowEnable!!
        if (shadowColorSet) result.shadowColor = shadowColor!!
        if (shadowAlphaSet) result.shadowAlpha = shadowAlpha!!
        if (shadowBlurSet) result.shadowBlur = shadowBlur!!
        if (shadowAngleSet) result.shadowAngle = shadowAngle!!
        if (shadowDistanceSet) result.shadowDistance = shadowDistance!!
        return result
    }

    /**
     * Writes all 23 properties, required or optional, in the same order as options. The two
     * nullable typeface strings go through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: IMGText?) {
        // A null IMGText is refused rather than written as JSON null; the message points to
        // nullSafe() for callers that need nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        intAdapter.toJson(writer, value.color)
        writer.name("alpha")
        floatAdapter.toJson(writer, value.alpha)
        writer.name("backgroundColor")
        intAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundAlpha")
        floatAdapter.toJson(writer, value.backgroundAlpha)
        writer.name("strokeColor")
        intAdapter.toJson(writer, value.strokeColor)
        writer.name("strokeWidth")
        floatAdapter.toJson(writer, value.strokeWidth)
        writer.name("strokeAlpha")
        floatAdapter.toJson(writer, value.strokeAlpha)
        writer.name("typeFacePath")
        nullableStringAdapter.toJson(writer, value.typeFacePath)
        writer.name("typeFaceName")
        nullableStringAdapter.toJson(writer, value.typeFaceName)
        writer.name("textAlignment")
        intAdapter.toJson(writer, value.textAlignment)
        writer.name("lineSpacing")
        intAdapter.toJson(writer, value.lineSpacing)
        writer.name("textSpacing")
        floatAdapter.toJson(writer, value.textSpacing)
        writer.name("isStrokeEnable")
        booleanAdapter.toJson(writer, value.isStrokeEnable)
        writer.name("isBackgroundEnable")
        booleanAdapter.toJson(writer, value.isBackgroundEnable)
        writer.name("isTextCaseEnable")
        booleanAdapter.toJson(writer, value.isTextCaseEnable)
        writer.name("textCase")
        intAdapter.toJson(writer, value.textCase)
        writer.name("isShadowEnable")
        booleanAdapter.toJson(writer, value.isShadowEnable)
        writer.name("shadowColor")
        intAdapter.toJson(writer, value.shadowColor)
        writer.name("shadowAlpha")
        floatAdapter.toJson(writer, value.shadowAlpha)
        writer.name("shadowBlur")
        floatAdapter.toJson(writer, value.shadowBlur)
        writer.name("shadowAngle")
        floatAdapter.toJson(writer, value.shadowAngle)
        writer.name("shadowDistance")
        floatAdapter.toJson(writer, value.shadowDistance)
        writer.endObject()
    }

    /**
     * A capacity of 29 is exactly the length of the returned label, so the builder never grows.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("IMGText").append(')')
    }
}
