/*
 * Reads and writes LookupFilter as a JSON object with the keys name, lookupImageName, intensity,
 * isLocal, remoteUrl and md5. fromJson collects the values by their index in options, skips
 * unknown keys and rejects explicit nulls. It uses a bit mask to record which of the defaulted
 * fields appeared. When all four defaulted fields are present it calls the constructor directly.
 * Otherwise it looks up the constructor that takes the mask once, caches it, and calls it, so
 * absent fields get the class's declared defaults.
 */
package com.lanbetec.photoeditor.lookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LookupFilterJsonAdapter(moshi: Moshi) : JsonAdapter<LookupFilter>() {

	@Volatile
	private var constructorRef: Constructor<LookupFilter>? = null
	/**
	 * The order of these names fixes the indexes that selectName returns in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"name",
		"lookupImageName",
		"intensity",
		"isLocal",
		"remoteUrl",
		"md5"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"name"
	)
	private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
		Float::class.javaPrimitiveType!!,
		emptySet(),
		"intensity"
	)
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.javaPrimitiveType!!,
		emptySet(),
		"isLocal"
	)

	override fun toString(): String = "GeneratedJsonAdapter(${"LookupFilter"})"

	override fun fromJson(reader: JsonReader): LookupFilter {
		var result: LookupFilter
		var name: String? = null
		var lookupImageName: String? = null
		// These are placeholders only. When intensity or isLocal is absent, its mask bit stays set
		// and the constructor substitutes the declared default, so a missing intensity becomes 1f,
		// not 0f.
		var intensity: Float? = 0f
		var isLocal: Boolean? = false
		var remoteUrl: String? = null
		var md5: String? = null
		// Bit i stands for constructor parameter i; a cleared bit means the value was read from
		// the JSON.
		var mask = 0xffffffff.toInt()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys outside options are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					name = stringAdapter.fromJson(reader)
					if (name == null) throw Util.unexpectedNull(
						"name",
						"name",
						reader
					)
				}
				1 -> {
					lookupImageName = stringAdapter.fromJson(reader)
					if (lookupImageName == null) throw Util.unexpectedNull(
						"lookupImageName",
						"lookupImageName",
						reader
					)
				}
				2 -> {
					intensity = floatAdapter.fromJson(reader)
					if (intensity == null) throw Util.unexpectedNull(
						"intensity",
						"intensity",
						reader
					)
					mask = mask and 4.inv()
				}
				3 -> {
					isLocal = booleanAdapter.fromJson(reader)
					if (isLocal == null) throw Util.unexpectedNull(
						"isLocal",
						"isLocal",
						reader
					)
					mask = mask and 8.inv()
				}
				4 -> {
					remoteUrl = stringAdapter.fromJson(reader)
					if (remoteUrl == null) throw Util.unexpectedNull(
						"remoteUrl",
						"remoteUrl",
						reader
					)
					mask = mask and 0x10.inv()
				}
				5 -> {
					md5 = stringAdapter.fromJson(reader)
					if (md5 == null) throw Util.unexpectedNull(
						"md5", "md5",
						reader
					)
					mask = mask and 0x20.inv()
				}
			}
		}
		reader.endObject()
		// 0xffffffc3 is all ones with bits 2 to 5 cleared (4 + 8 + 0x10 + 0x20 = 0x3c), which
		// means all four defaulted fields were read.
		if (mask == 0xffffffc3.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return LookupFilter(
				name ?: throw Util.missingProperty(
					"name",
					"name",
					reader
				), lookupImageName ?: throw Util.missingProperty(
					"lookupImageName",
					"lookupImageName",
					reader
				), intensity!!, isLocal!!, remoteUrl as String, md5 as String
			)
		}
		// Reflectively invoke the synthetic defaults constructor
		val constructor = this.constructorRef ?: LookupFilter::class.java.getDeclaredConstructor(
			String::class.java,
			String::class.java,
			Float::class.javaPrimitiveType,
			Boolean::class.javaPrimitiveType,
			String::class.java,
			String::class.java,
			Int::class.javaPrimitiveType,
			Util.DEFAULT_CONSTRUCTOR_MARKER
		).also { this.constructorRef = it }
		// A missing name or lookupImageName still throws here, since those parameters have no
		// default.
		result = constructor.newInstance(
			name ?: throw Util.missingProperty(
				"name",
				"name",
				reader
			),
			lookupImageName ?: throw Util.missingProperty(
				"lookupImageName",
				"lookupImageName",
				reader
			),
			intensity,
			isLocal,
			remoteUrl,
			md5,
			mask,
			/* DefaultConstructorMarker */null
		)
		return result
	}

	override fun toJson(writer: JsonWriter, value: LookupFilter?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every field is written, including default values, in the same order as options.
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("lookupImageName")
		stringAdapter.toJson(writer, value.lookupImageName)
		writer.name("intensity")
		floatAdapter.toJson(writer, value.intensity)
		writer.name("isLocal")
		booleanAdapter.toJson(writer, value.isLocal)
		writer.name("remoteUrl")
		stringAdapter.toJson(writer, value.remoteUrl)
		writer.name("md5")
		stringAdapter.toJson(writer, value.md5)
		writer.endObject()
	}
}
