/*
 * Reads and writes BordersFileModel as a JSON object with optional outer and inner keys, passing
 * each value to the nested type's adapter. fromJson has no null or missing checks. An absent key
 * and an explicit null both leave the field null.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BordersFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<BordersFileModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "outer",
        "inner"
    )

    private val nullableOuterBordersFileModelAdapter: JsonAdapter<OuterBordersFileModel?> = moshi.adapter(
        OuterBordersFileModel::class.java,
        emptySet(),
        "outer"
    )

    private val nullableInnerBordersFileModelAdapter: JsonAdapter<InnerBordersFileModel?> = moshi.adapter(
        InnerBordersFileModel::class.java,
        emptySet(),
        "inner"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BordersFileModel)"
    }

    override fun fromJson(reader: JsonReader): BordersFileModel {
        reader.beginObject()

        var outer: OuterBordersFileModel? = null
        var inner: InnerBordersFileModel? = null

        // Unknown keys are skipped, and a repeated outer or inner key keeps its last value.
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> outer = nullableOuterBordersFileModelAdapter.fromJson(reader)
                1 -> inner = nullableInnerBordersFileModelAdapter.fromJson(reader)

                -1 -> {
                    // selectName left the unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BordersFileModel(outer, inner)
    }

    override fun toJson(writer: JsonWriter, value_: BordersFileModel?) {
        @Suppress("LocalVariableName", "ThrowableNotThrown")
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Both names are passed to the writer even when the field is null, and the null goes to
        // the nested adapter.
        writer.beginObject()
        writer.name("outer")
        nullableOuterBordersFileModelAdapter.toJson(writer, value_.outer)

        writer.name("inner")
        nullableInnerBordersFileModelAdapter.toJson(writer, value_.inner)
        writer.endObject()
    }

}
