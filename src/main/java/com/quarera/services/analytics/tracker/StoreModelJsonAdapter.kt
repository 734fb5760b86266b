/*
 * Converts StoreModel to and from a JSON object with the keys storeId, address and available.
 * Reading walks the object once and matches each key against a fixed option table. It keeps each
 * value in a local and builds the model after the closing brace, throwing if any key was absent.
 * Writing emits the three keys in a fixed order through the same two delegate adapters, so every
 * output object has all three.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreModel>() {
    /**
     * The order of keys here fixes the indices 0, 1 and 2 that fromJson switches on, so reordering
     * it means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "address", "available")

    /**
     * This one string adapter serves both storeId and address.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "available"
    )

    override fun fromJson(reader: JsonReader): StoreModel {
        var storeId: String? = null
        var address: String? = null
        var available: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in the table, so in {"storeId":"a","x":1,...}
            // the x entry is skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once, while a missing key is only
                    // caught after endObject.
                    storeId ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId", reader
                    )
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    address ?: throw Util.unexpectedNull(
                        "address",
                        "address", reader
                    )
                }
                2 -> {
                    available = booleanAdapter.fromJson(reader)
                    available ?: throw Util.unexpectedNull(
                        "available",
                        "available", reader
                    )
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so with both storeId and available absent the error
        // names storeId.
        return StoreModel(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            available = available ?: throw Util.missingProperty(
                "available",
                "available",
                reader
            )
        )
    }

    /**
     * A null model throws, so a nullable property must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StoreModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the length of "GeneratedJsonAdapter(StoreModel)", so the builder never
     * grows.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StoreModel").append(')')
    }
}
