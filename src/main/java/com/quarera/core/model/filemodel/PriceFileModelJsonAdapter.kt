/*
 * Reads and writes a PriceFileModel as a JSON object with a "currency" string and a "tiers" array.
 * Each value goes to an adapter taken from the Moshi instance once, at construction. fromJson
 * collects keys in any order into local nullable variables and builds the model only after the
 * whole object is consumed, so a missing key is reported after endObject. toJson always emits
 * currency before tiers.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<PriceFileModel>() {
    /**
     * The index order here is what selectName returns, so 0 must stay currency and 1 must stay
     * tiers in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "tiers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    private val listOfTiersFileModelAdapter: JsonAdapter<List<TiersFileModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TiersFileModel::class.java), emptySet(), "tiers")

    override fun fromJson(reader: JsonReader): PriceFileModel {
        var currency: String? = null
        var tiers: List<TiersFileModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> tiers = listOfTiersFileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tiers", "tiers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceFileModel(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            tiers = tiers ?: throw Util.missingProperty("tiers", "tiers", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceFileModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("tiers")
        listOfTiersFileModelAdapter.toJson(writer, value.tiers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFileModel)"
}
