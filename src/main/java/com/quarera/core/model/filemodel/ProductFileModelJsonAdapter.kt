/*
 * Converts a ProductFileModel to and from a JSON object with five keys, handing each nested value
 * to an adapter taken from Moshi once, at construction. fromJson accepts keys in any order and
 * skips unknown ones. The keys id, labels, price and specs are required and must not be null,
 * while relatedSquareProductId may be absent or null. toJson writes the keys in the fixed order
 * id, labels, price, specs, relatedSquareProductId.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFileModel>() {
    /**
     * Positions 0 to 4 in this list are the cases of the when in fromJson, so reordering the names
     * without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "labels", "price", "specs", "relatedSquareProductId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val labelFileModelAdapter: JsonAdapter<LabelFileModel> =
        moshi.adapter(LabelFileModel::class.java, emptySet(), "label")

    private val priceFileModelAdapter: JsonAdapter<PriceFileModel> =
        moshi.adapter(PriceFileModel::class.java, emptySet(), "price")

    private val specsFileModelAdapter: JsonAdapter<SpecsFileModel> =
        moshi.adapter(SpecsFileModel::class.java, emptySet(), "specs")

    /**
     * Typed as String? so that a JSON null is accepted here rather than rejected as it is in the
     * id branch.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relatedSquareProductId")

    override fun fromJson(reader: JsonReader): ProductFileModel {
        var id: String? = null
        var label: LabelFileModel? = null
        var price: PriceFileModel? = null
        var specs: SpecsFileModel? = null
        var relatedSquareProductId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Errors name both the property and the JSON key: a null under "labels" is
                // reported as property label with key labels.
                1 -> label =
                    labelFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "labels", reader)

                2 -> price =
                    priceFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)

                3 -> specs =
                    specsFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("specs", "specs", reader)

                // There is no null check, so a JSON null and an absent key both leave the field
                // null in the result.
                4 -> relatedSquareProductId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductFileModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "labels", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            specs = specs ?: throw Util.missingProperty("specs", "specs", reader),
            relatedSquareProductId = relatedSquareProductId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductFileModel?,
    ) {
        // Only non-null models are written; a caller that may pass null has to use the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("labels")
        labelFileModelAdapter.toJson(writer, value.label)
        writer.name("price")
        priceFileModelAdapter.toJson(writer, value.price)
        writer.name("specs")
        specsFileModelAdapter.toJson(writer, value.specs)
        writer.name("relatedSquareProductId")
        nullableStringAdapter.toJson(writer, value.relatedSquareProductId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductFileModel)"
}
