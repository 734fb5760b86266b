/*
 * Reads and writes LocationModel as a JSON object keyed "formattedAddress", "latitude" and
 * "longitude", using one String adapter and one Double adapter from the supplied Moshi. fromJson
 * walks the keys in any order, stores each match in a nullable local, skips unknown keys and keeps
 * the last value of a repeated key; it closes the object before checking that all three were
 * found. toJson writes the keys back in that same fixed order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class LocationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationModel>() {
    private val options: Options = Options.of("formattedAddress", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedAddress")

    /**
     * This one Double adapter also handles "longitude"; the "latitude" argument does not limit it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LocationModel {
        var formattedAddress: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws unexpectedNull at once, naming the key and
                // the reader's path.
                0 -> formattedAddress =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "formattedAddress",
                        "formattedAddress",
                        reader,
                    )
                1 -> latitude =
                    doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "latitude", reader)
                2 -> longitude =
                    doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"latitude":1.5,"longitude":2.0} the loop succeeds but this throws missingProperty
        // for formattedAddress.
        return LocationModel(
            formattedAddress = formattedAddress ?: throw missingProperty("formattedAddress", "formattedAddress", reader),
            latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LocationModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formattedAddress")
        stringAdapter.toJson(writer, value.formattedAddress)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("LocationModel").append(')')
        }
}
