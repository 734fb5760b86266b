/*
 * Converts PriceDomainModel to and from a JSON object holding a currency string and a tiers array.
 * The tiers array is handed whole to a list adapter built from a parameterized
 * List<TiersDomainModel> type, so each element is parsed by the adapter moshi supplies for
 * TiersDomainModel. As with the currency field, a tiers key that is absent or null throws, and
 * unknown keys are skipped.
 */
package com.quarera.core.model.product

import su.JsonAdapter
import com.squareup.moshi.JsonReader
import su.JsonWriter
import su.Moshi
import su.Types
import app.json.Util.missingProperty
import app.json.Util.unexpectedNull

class PriceDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDomainModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("currency", "tiers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "currency"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup
     * would lose; without it, elements would not be read as TiersDomainModel.
     */
    private val listOfTiersDomainModelAdapter: JsonAdapter<List<TiersDomainModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TiersDomainModel::class.java
            ),
            emptySet(), "tiers"
        )

    override fun fromJson(reader: JsonReader): PriceDomainModel {
        var currency: String? = null
        var tiers: List<TiersDomainModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency =
                    stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currency", "currency", reader)
                1 -> tiers =
                    listOfTiersDomainModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tiers", "tiers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty "tiers": [] passes as an empty list, while an absent tiers key fails here with
        // missingProperty.
        return PriceDomainModel(
            currency = currency ?: throw missingProperty("currency", "currency", reader),
            tiers = tiers ?: throw missingProperty("tiers", "tiers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceDomainModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("tiers")
        listOfTiersDomainModelAdapter.toJson(writer, value_.tiers)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("PriceDomainModel").append(')').toString()
    }
}
