/*
 * Converts StickerParcelData to and from a JSON object with the keys stickSavedState, id and
 * level. Reading matches each key against the prepared options and hands its value to either the
 * nested state adapter or the shared int adapter. It checks that all three fields were found
 * before building the data class. Writing emits the three keys in a fixed order.
 */
package me.selnotec.imaging.view

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sticker.StickSavedState

class StickerParcelDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerParcelData>() {
    /**
     * The position of each name here is the branch number matched in fromJson, so the two must
     * stay in the same order.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "stickSavedState",
        "id",
        "level",
    )
    @JvmField
    val stickSavedStateAdapter: JsonAdapter<StickSavedState> =
        moshi.adapter(StickSavedState::class.java, emptySet(), "stickSavedState")
    /**
     * This one int adapter reads and writes both id and level.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): StickerParcelData {
        reader.beginObject()
        var stickSavedState: StickSavedState? = null
        var id: Int? = null
        var level: Int? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not among the options, so both its name and value
            // are skipped and unknown keys are ignored. A key that appears twice overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, which is a different error from the key
                // being absent.
                0 -> {
                    stickSavedState =
                        stickSavedStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickSavedState", "stickSavedState", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed. For example,
        // {"id":1,"level":2} reads fully and then fails on stickSavedState.
        if (stickSavedState == null) {
            throw Util.missingProperty("stickSavedState", "stickSavedState", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (level == null) {
            throw Util.missingProperty("level", "level", reader)
        }
        return StickerParcelData(
            stickSavedState = stickSavedState,
            id = id,
            level = level,
        )
    }
    override fun toJson(writer: JsonWriter, value: StickerParcelData?) {
        // Null is refused here; callers that need null output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stickSavedState")
        stickSavedStateAdapter.toJson(writer, value.stickSavedState)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StickerParcelData").append(')')
    }
}
