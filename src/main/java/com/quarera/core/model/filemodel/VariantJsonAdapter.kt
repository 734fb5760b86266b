/*
 * Converts Variant to and from a JSON object whose only recognized key is id, which must be
 * present and non-null, and any other key is skipped on read.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Variant>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * If id appears twice the last value is kept; an explicit null fails at once, while a missing
     * id fails only after endObject.
     */
    override fun fromJson(reader: JsonReader): Variant {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value of the unknown key, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Variant(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Variant?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: 21 prefix characters, 7 for Variant and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Variant").append(')')
    }
}
