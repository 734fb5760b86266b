/*
 * Turns a JSON object holding "products" and "groups" arrays into a ProductsDomainModel, and turns
 * the model back into such an object. Both list adapters are fetched from Moshi once, in the
 * constructor. fromJson keeps each list in a nullable local while it scans the keys, and builds
 * the model only after the object closes. A list that is null or absent throws; it is never
 * replaced by an empty list.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter pour la classe [ProductsDomainModel] Traduction du JSON
 */
class ProductsDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsDomainModel>() {
    /**
     * selectName returns a key's position in this list, so "products" maps to 0 and "groups" to 1.
     * Reordering these names breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "groups")

    private val listOfProductDomainModelAdapter: JsonAdapter<List<ProductDomainModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductDomainModel::class.java),
        emptySet(),
        "products"
    )

    private val listOfGroupDomainModelAdapter: JsonAdapter<List<GroupDomainModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GroupDomainModel::class.java),
        emptySet(),
        "groups"
    )

    override fun fromJson(reader: JsonReader): ProductsDomainModel {
        reader.beginObject()
        var products: List<ProductDomainModel>? = null
        var groups: List<GroupDomainModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> products = listOfProductDomainModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> groups = listOfGroupDomainModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groups", "groups", reader)
                -1 -> {
                    // selectName does not consume an unknown key, so its name and then its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The missing-key checks run after endObject, so an absent list is reported only once the
        // whole object has been read.
        return ProductsDomainModel(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductsDomainModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("products")
        listOfProductDomainModelAdapter.toJson(writer, value.products)
        writer.name("groups")
        listOfGroupDomainModelAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductsDomainModel").append(')')
    }
}
