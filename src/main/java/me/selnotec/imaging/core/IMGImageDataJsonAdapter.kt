/*
 * Converts IMGImageData to and from a JSON object with Moshi, using one key per property. fromJson
 * walks the object once and matches each key by its position in options. It holds every value in a
 * local, and only after the closing brace does it copy the values read onto a fresh IMGImageData,
 * whose own values fill any key that was absent. toJson writes all eighteen keys in a fixed order.
 * The per-type adapters are looked up once in the constructor and shared across fields and calls.
 */
package me.selnotec.imaging.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi passed in must supply adapters for Boolean, Int, Float, Long, String and StrokeType.
 * All lookups happen here, so a missing adapter fails when this object is built rather than on the
 * first read.
 */
class IMGImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<IMGImageData>() {
  /**
   * selectName returns the position of a key in this list, so this order fixes the case numbers 0
   * to 17 in fromJson. Inserting or reordering a name without renumbering the when branches would
   * put values into the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("isUseHardNess", "strokeColor", "strokeSize",
      "strokeType", "cutoutAlpha", "visibleRectLeft", "visibleRectTop", "visibleRectWidth",
      "visibleRectHeight", "cutOutBackColor", "viewId", "isFlip", "currentImagePath",
      "currentImagePathForStep", "originalImgPath", "lutJsonString", "imgAlpha", "isStable")

  /**
   * Each adapter is shared by every property of its type, not only the one named in the lookup;
   * floatAdapter, for example, reads strokeSize, cutoutAlpha and the four visibleRect values.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isUseHardNess")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "strokeColor")

  val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "strokeSize")

  val strokeTypeAdapter: JsonAdapter<StrokeType> = moshi.adapter(StrokeType::class.java, emptySet(),
      "strokeType")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "viewId")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentImagePath")

  /**
   * Keys may arrive in any order, a repeated key overwrites the earlier value, and unknown keys
   * are skipped. A JSON null throws for every non-string field but is accepted for the four string
   * fields.
   */
  override fun fromJson(reader: JsonReader): IMGImageData {
    // For the non-string fields, null here can only mean the key was not seen, because a null that
    // is read throws at once. That lets the elvis operators at the end tell an absent key from a
    // present one.
    var isUseHardNess: Boolean? = null
    var strokeColor: Int? = null
    var strokeSize: Float? = null
    var strokeType: StrokeType? = null
    var cutoutAlpha: Float? = null
    var visibleRectLeft: Float? = null
    var visibleRectTop: Float? = null
    var visibleRectWidth: Float? = null
    var visibleRectHeight: Float? = null
    var cutOutBackColor: Int? = null
    var viewId: Long? = null
    var isFlip: Boolean? = null
    var currentImagePath: String? = null
    // The string fields may legitimately read as null, so a separate flag records whether the key
    // was present. Without the flag, an explicit null could not be told apart from an absent key.
    var currentImagePathSet = false
    var currentImagePathForStep: String? = null
    var currentImagePathForStepSet = false
    var originalImgPath: String? = null
    var originalImgPathSet = false
    var lutJsonString: String? = null
    var lutJsonStringSet = false
    var imgAlpha: Int? = null
    var isStable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"strokeColor":5}, selectName yields 1, so intAdapter reads 5 into strokeColor.
      when (reader.selectName(options)) {
        0 -> {
              isUseHardNess = booleanAdapter.fromJson(reader)
              // This stops a JSON null before it can reach a non-nullable property of
              // IMGImageData; every non-string branch repeats the same guard.
              if (isUseHardNess == null) {
                throw Util.unexpectedNull("isUseHardNess", "isUseHardNess", reader)
              }
            }
        1 -> {
              strokeColor = intAdapter.fromJson(reader)
              if (strokeColor == null) {
                throw Util.unexpectedNull("strokeColor", "strokeColor", reader)
              }
            }
        2 -> {
              strokeSize = floatAdapter.fromJson(reader)
              if (strokeSize == null) {
                throw Util.unexpectedNull("strokeSize", "strokeSize", reader)
              }
            }
        3 -> {
              strokeType = strokeTypeAdapter.fromJson(reader)
              if (strokeType == null) {
                throw Util.unexpectedNull("strokeType", "strokeType", reader)
              }
            }
        4 -> {
              cutoutAlpha = floatAdapter.fromJson(reader)
              if (cutoutAlpha == null) {
                throw Util.unexpectedNull("cutoutAlpha", "cutoutAlpha", reader)
              }
            }
        5 -> {
              visibleRectLeft = floatAdapter.fromJson(reader)
              if (visibleRectLeft == null) {
                throw Util.unexpectedNull("visibleRectLeft", "visibleRectLeft", reader)
              }
            }
        6 -> {
              visibleRectTop = floatAdapter.fromJson(reader)
              if (visibleRectTop == null) {
                throw Util.unexpectedNull("visibleRectTop", "visibleRectTop", reader)
              }
            }
        7 -> {
              visibleRectWidth = floatAdapter.fromJson(reader)
              if (visibleRectWidth == null) {
                throw Util.unexpectedNull("visibleRectWidth", "visibleRectWidth", reader)
              }
            }
        8 -> {
              visibleRectHeight = floatAdapter.fromJson(reader)
              if (visibleRectHeight == null) {
                throw Util.unexpectedNull("visibleRectHeight", "visibleRectHeight", reader)
              }
            }
        9 -> {
              cutOutBackColor = intAdapter.fromJson(reader)
              if (cutOutBackColor == null) {
                throw Util.unexpectedNull("cutOutBackColor", "cutOutBackColor", reader)
              }
            }
        10 -> {
              viewId = longAdapter.fromJson(reader)
              if (viewId == null) {
                throw Util.unexpectedNull("viewId", "viewId", reader)
              }
            }
        11 -> {
              isFlip = booleanAdapter.fromJson(reader)
              if (isFlip == null) {
                throw Util.unexpectedNull("isFlip", "isFlip", reader)
              }
            }
        12 -> {
              // There is no null check here: a JSON null is kept, and because the flag is set it
              // later replaces the value in result.
              currentImagePath = stringAdapter.fromJson(reader)
              currentImagePathSet = true
            }
        13 -> {
              currentImagePathForStep = stringAdapter.fromJson(reader)
              currentImagePathForStepSet = true
            }
        14 -> {
              originalImgPath = stringAdapter.fromJson(reader)
              originalImgPathSet = true
            }
        15 -> {
              lutJsonString = stringAdapter.fromJson(reader)
              lutJsonStringSet = true
            }
        16 -> {
              imgAlpha = intAdapter.fromJson(reader)
              if (imgAlpha == null) {
                throw Util.unexpectedNull("imgAlpha", "imgAlpha", reader)
              }
            }
        17 -> {
              isStable = booleanAdapter.fromJson(reader)
              if (isStable == null) {
                throw Util.unexpectedNull("isStable", "isStable", reader)
              }
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipName only consumes the key; skipValue must follow so the reader lands on the
              // next name, whether the unknown value is a scalar, an array or an object.
              reader.skipValue()
            }
      }
    }
    // Values are applied only after the closing brace has been verified, so a truncated object
    // throws before any IMGImageData is built.
    reader.endObject()
    // IMGImageData needs a no-argument constructor and writable properties, and its initial values
    // serve as defaults. For example, {"isFlip":true} yields isFlip true, with every other
    // property as the constructor left it.
    val result = IMGImageData()
    result.isUseHardNess = isUseHardNess ?: result.isUseHardNess
    result.strokeColor = strokeColor ?: result.strokeColor
    result.strokeSize = strokeSize ?: result.strokeSize
    result.strokeType = strokeType ?: result.strokeType
    result.cutoutAlpha = cutoutAlpha ?: result.cutoutAlpha
    result.visibleRectLeft = visibleRectLeft ?: result.visibleRectLeft
    result.visibleRectTop = visibleRectTop ?: result.visibleRectTop
    result.visibleRectWidth = visibleRectWidth ?: result.visibleRectWidth
    result.visibleRectHeight = visibleRectHeight ?: result.visibleRectHeight
    result.cutOutBackColor = cutOutBackColor ?: result.cutOutBackColor
    result.viewId = viewId ?: result.viewId
    result.isFlip = isFlip ?: result.isFlip
    // The path is assigned only when the key was present, so {"originalImgPath":null} sets the
    // path to null, while omitting the key keeps the constructor's value.
    if (currentImagePathSet) {
      result.currentImagePath = currentImagePath
    }
    if (currentImagePathForStepSet) {
      result.currentImagePathForStep = currentImagePathForStep
    }
    if (originalImgPathSet) {
      result.originalImgPath = originalImgPath
    }
    if (lutJsonStringSet) {
      result.lutJsonString = lutJsonString
    }
    result.imgAlpha = imgAlpha ?: result.imgAlpha
    result.isStable = isStable ?: result.isStable
    return result
  }

  /**
   * Writes every property in the same order as options, so the output of toJson can be read back
   * by fromJson. A null IMGImageData throws instead of producing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IMGImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isUseHardNess")
    booleanAdapter.toJson(writer, value_.isUseHardNess)
    writer.name("strokeColor")
    intAdapter.toJson(writer, value_.strokeColor)
    writer.name("strokeSize")
    floatAdapter.toJson(writer, value_.strokeSize)
    writer.name("strokeType")
    strokeTypeAdapter.toJson(writer, value_.strokeType)
    writer.name("cutoutAlpha")
    floatAdapter.toJson(writer, value_.cutoutAlpha)
    writer.name("visibleRectLeft")
    floatAdapter.toJson(writer, value_.visibleRectLeft)
    writer.name("visibleRectTop")
    floatAdapter.toJson(writer, value_.visibleRectTop)
    writer.name("visibleRectWidth")
    floatAdapter.toJson(writer, value_.visibleRectWidth)
    writer.name("visibleRectHeight")
    floatAdapter.toJson(writer, value_.visibleRectHeight)
    writer.name("cutOutBackColor")
    intAdapter.toJson(writer, value_.cutOutBackColor)
    writer.name("viewId")
    longAdapter.toJson(writer, value_.viewId)
    writer.name("isFlip")
    booleanAdapter.toJson(writer, value_.isFlip)
    writer.name("currentImagePath")
    stringAdapter.toJson(writer, value_.currentImagePath)
    writer.name("currentImagePathForStep")
    stringAdapter.toJson(writer, value_.currentImagePathForStep)
    writer.name("originalImgPath")
    stringAdapter.toJson(writer, value_.originalImgPath)
    writer.name("lutJsonString")
    stringAdapter.toJson(writer, value_.lutJsonString)
    writer.name("imgAlpha")
    intAdapter.toJson(writer, value_.imgAlpha)
    writer.name("isStable")
    booleanAdapter.toJson(writer, value_.isStable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IMGImageData)"
}
