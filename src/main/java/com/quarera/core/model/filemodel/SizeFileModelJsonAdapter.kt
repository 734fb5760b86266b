/*
 * Maps a SizeFileModel to and from a JSON object with numeric "min" and "max", using one Float
 * adapter from Moshi for both keys. Parsing collects both values in any key order, skips unknown
 * keys, and fails if either value is null or missing. Writing always emits min before max.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<SizeFileModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * The "min" argument is only the field name passed to Moshi; the same adapter serves both
     * keys.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): SizeFileModel {
        var min: Float? = null
        var max: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for either key throws immediately, and a later duplicate key overwrites
                // the first value.
                0 -> min = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SizeFileModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SizeFileModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        floatAdapter.toJson(writer, value.min)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SizeFileModel)"
}
