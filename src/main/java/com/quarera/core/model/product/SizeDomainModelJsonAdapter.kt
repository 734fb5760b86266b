/*
 * Reads a JSON object with "min" and "max" numbers into a SizeDomainModel, and writes it back with
 * the keys in that order. A single float adapter from Moshi serves both fields. fromJson keeps
 * each value in a nullable local until the object ends, then throws if either one is missing.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter pour la classe [SizeDomainModel] Traduction du JSON
 */
class SizeDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SizeDomainModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * This adapter is looked up under "min" but also reads and writes "max".
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "min"
    )

    override fun fromJson(reader: JsonReader): SizeDomainModel {
        reader.beginObject()
        var min: Float? = null
        var max: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    // Unknown keys are skipped by name and by value, so extra fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SizeDomainModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SizeDomainModel?) {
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

    /**
     * The capacity 37 is the exact length of "GeneratedJsonAdapter(SizeDomainModel)": 21
     * characters for the prefix, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SizeDomainModel").append(')')
    }
}
