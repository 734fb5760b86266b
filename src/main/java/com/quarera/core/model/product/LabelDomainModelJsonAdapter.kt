/*
 * Reads and writes LabelDomainModel as a JSON object with the string keys name and shortName,
 * using one shared string adapter. fromJson gathers values into nullable locals while scanning
 * keys, then builds the model after endObject, throwing for any key that is absent or null.
 */
package com.quarera.core.model.product

import su.JsonAdapter
import com.squareup.moshi.JsonReader
import su.JsonWriter
import su.Moshi
import app.json.Util.missingProperty
import app.json.Util.unexpectedNull

class LabelDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<LabelDomainModel>() {

    /**
     * selectName returns 0 for name and 1 for shortName; the when branches below rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "shortName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): LabelDomainModel {
        var name: String? = null
        var shortName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                1 -> shortName =
                    stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shortName", "shortName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"Large","shortName":"L"} yields LabelDomainModel("Large","L").
        // {"name":"Large"} fails here with missingProperty for shortName, whereas
        // {"name":"Large","shortName":null} would already have failed inside the loop.
        return LabelDomainModel(
            name = name ?: throw missingProperty("name", "name", reader),
            shortName = shortName ?: throw missingProperty("shortName", "shortName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelDomainModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact length of GeneratedJsonAdapter(LabelDomainModel): 21 + 16 + 1
        // characters.
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("LabelDomainModel").append(')').toString()
    }
}
