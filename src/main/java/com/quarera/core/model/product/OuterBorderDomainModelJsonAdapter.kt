/*
 * Maps OuterBorderDomainModel to and from a JSON object with the four float keys minStart, minEnd,
 * maxStart and maxEnd, using the same key set and flow as the inner border adapter. The
 * constructor resolves one float adapter from moshi and builds the key table once. fromJson and
 * toJson then reuse both with no other state. Reading is a single pass that fills nullable locals
 * and checks for missing keys only after endObject.
 */
package com.quarera.core.model.product

import su.JsonAdapter
import com.squareup.moshi.JsonReader
import su.JsonWriter
import su.Moshi
import app.json.Util.missingProperty
import app.json.Util.unexpectedNull

class OuterBorderDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<OuterBorderDomainModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("minStart", "minEnd", "maxStart", "maxEnd")

    /**
     * One primitive float adapter serves all four fields; the "minStart" argument names the field
     * in Moshi's lookup error messages.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(), "minStart"
    )

    override fun fromJson(reader: JsonReader): OuterBorderDomainModel {
        var minStart: Float? = null
        var minEnd: Float? = null
        var maxStart: Float? = null
        var maxEnd: Float? = null
        reader.beginObject()
        // Unlisted keys are skipped together with their whole value, nested objects included, so
        // extra fields do not break parsing.
        while (reader.hasNext()) {
            // An explicit JSON null for any of the four keys throws at once through
            // unexpectedNull, before any later key is read.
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
        return OuterBorderDomainModel(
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

    /**
     * Always emits all four keys in the order minStart, minEnd, maxStart, maxEnd. Input such as
     * {"maxEnd":4,"minStart":1,"minEnd":2,"maxStart":3} therefore comes back out as
     * {"minStart":1.0,"minEnd":2.0,"maxStart":3.0,"maxEnd":4.0}.
     */
    override fun toJson(writer: JsonWriter, value_: OuterBorderDomainModel?) {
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
            .append("GeneratedJsonAdapter(").append("OuterBorderDomainModel")
            .append(')').toString()
    }
}
