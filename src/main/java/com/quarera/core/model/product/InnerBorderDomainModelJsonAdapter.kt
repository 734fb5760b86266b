/*
 * Converts InnerBorderDomainModel to and from a JSON object with the four float keys minStart,
 * minEnd, maxStart and maxEnd. fromJson reads the object in one pass, matching each key against
 * the prebuilt options table and collecting values into nullable locals. It builds the model only
 * after endObject, so a missing key fails at the end while an explicit null fails as soon as it is
 * read. toJson writes the same four keys in a fixed order through one shared float adapter, and no
 * state is kept between calls beyond what the constructor builds.
 */
package com.quarera.core.model.product

import su.JsonAdapter
import com.squareup.moshi.JsonReader
import su.JsonWriter
import su.Moshi
import app.json.Util.missingProperty
import app.json.Util.unexpectedNull

class InnerBorderDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<InnerBorderDomainModel>() {

    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; reordering or inserting a key means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("minStart", "minEnd", "maxStart", "maxEnd")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(), "minStart"
    )

    /**
     * Example: {"minStart":1.5,"minEnd":2,"maxStart":3,"maxEnd":4,"x":9} gives minStart 1.5,
     * minEnd 2.0, maxStart 3.0 and maxEnd 4.0, while "x" selects -1 and is skipped. A repeated key
     * overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): InnerBorderDomainModel {
        var minStart: Float? = null
        var minEnd: Float? = null
        var maxStart: Float? = null
        var maxEnd: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minStart =
                    floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "minStart",
                        "minStart", reader
                    )
                1 -> minEnd =
                    floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "minEnd",
                        "minEnd", reader
                    )
                2 -> maxStart =
                    floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "maxStart",
                        "maxStart", reader
                    )
                3 -> maxEnd =
                    floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "maxEnd",
                        "maxEnd", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when several keys are absent only the first of
        // minStart, minEnd, maxStart, maxEnd that is missing gets reported.
        return InnerBorderDomainModel(
            minStart = minStart ?: throw missingProperty(
                "minStart", "minStart", reader
            ),
            minEnd = minEnd ?: throw missingProperty(
                "minEnd", "minEnd", reader
            ),
            maxStart = maxStart ?: throw missingProperty(
                "maxStart", "maxStart", reader
            ),
            maxEnd = maxEnd ?: throw missingProperty(
                "maxEnd", "maxEnd", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: InnerBorderDomainModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("minStart")
        floatAdapter.toJson(writer, value_.minStart)
        writer.name("minEnd")
        floatAdapter.toJson(writer, value_.minEnd)
        writer.name("maxStart")
        floatAdapter.toJson(writer, value_.maxStart)
        writer.name("maxEnd")
        floatAdapter.toJson(writer, value_.maxEnd)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("InnerBorderDomainModel")
            .append(')').toString()
    }
}
