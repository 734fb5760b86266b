/*
 * Converts ProductDomainModel to and from JSON by handing each nested object (labels, price and
 * specs) to the adapter moshi supplies for its type, with string and boolean adapters for the
 * scalar keys. fromJson reads all six keys into nullable locals in one pass and constructs the
 * model after endObject. Five keys are required, while relatedSquareProductId may be absent or
 * null. toJson writes the six keys in a fixed order, emitting the Kotlin property label under the
 * JSON key labels.
 */
package com.quarera.core.model.product

import su.JsonAdapter
import com.squareup.moshi.JsonReader
import su.JsonWriter
import su.Moshi
import app.json.Util.missingProperty
import app.json.Util.unexpectedNull

class ProductDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDomainModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "labels", "price", "specs",
            "default", "relatedSquareProductId"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val labelDomainModelAdapter: JsonAdapter<LabelDomainModel> = moshi.adapter(
        LabelDomainModel::class.java,
        emptySet(), "label"
    )

    private val priceDomainModelAdapter: JsonAdapter<PriceDomainModel> = moshi.adapter(
        PriceDomainModel::class.java,
        emptySet(), "price"
    )

    private val specsDomainModelAdapter: JsonAdapter<SpecsDomainModel> = moshi.adapter(
        SpecsDomainModel::class.java,
        emptySet(), "specs"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "default"
    )

    /**
     * Kept separate from stringAdapter because its result is accepted as null rather than
     * rejected, even though both are requested for String::class.java.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "relatedSquareProductId"
    )

    override fun fromJson(reader: JsonReader): ProductDomainModel {
        // The Boolean needs a nullable holder so that an absent default key can be told apart from
        // false.
        var isDefault: Boolean? = null
        var id: String? = null
        var label: LabelDomainModel? = null
        var price: PriceDomainModel? = null
        var specs: SpecsDomainModel? = null
        var relatedSquareProductId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                // The error gets both the Kotlin name label and the JSON key labels, since the two
                // differ for this field alone.
                1 -> label =
                    labelDomainModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("label", "labels", reader)
                2 -> price =
                    priceDomainModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)
                3 -> specs =
                    specsDomainModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("specs", "specs", reader)
                4 -> isDefault =
                    booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("default", "default", reader)
                // No null check here: an explicit null and an absent key both leave
                // relatedSquareProductId null, and a repeated key can overwrite a string with
                // null.
                5 -> relatedSquareProductId =
                    nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"p1","labels":{...},"price":{...},"specs":{...},"default":true} with no
        // relatedSquareProductId builds a model whose relatedSquareProductId is null. Dropping
        // "default" throws missingProperty instead of assuming false.
        return ProductDomainModel(
            id = id ?: throw missingProperty("id", "id", reader),
            label = label ?: throw missingProperty("label", "labels", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            specs = specs ?: throw missingProperty("specs", "specs", reader),
            default = isDefault ?: throw missingProperty("default", "default", reader),
            relatedSquareProductId = relatedSquareProductId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDomainModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("labels")
        labelDomainModelAdapter.toJson(writer, value_.label)
        writer.name("price")
        priceDomainModelAdapter.toJson(writer, value_.price)
        writer.name("specs")
        specsDomainModelAdapter.toJson(writer, value_.specs)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("relatedSquareProductId")
        nullableStringAdapter.toJson(writer, value_.relatedSquareProductId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of GeneratedJsonAdapter(ProductDomainModel): 21 + 18 + 1
        // characters.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("ProductDomainModel").append(')').toString()
    }
}
