/*
 * Parses and writes the top-level JSON object holding the "products" and "groups" arrays as a
 * ProductsFileModel. Each array goes through a List adapter that Moshi builds from a parameterized
 * type, which reads every element with the element type's adapter. Both keys must be present and
 * non-null, or fromJson throws. Other keys are skipped, and the model is built only after the
 * object closes.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsFileModel>() {
    /**
     * The key "products" fills the property productList, so the error calls below pass both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "groups")

    private val listOfProductFileModelAdapter: JsonAdapter<List<ProductFileModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductFileModel::class.java), emptySet(), "productList")

    private val listOfGroupFileModelAdapter: JsonAdapter<List<GroupFileModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupFileModel::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): ProductsFileModel {
        var productList: List<ProductFileModel>? = null
        var groups: List<GroupFileModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null or a
                // missing key fails.
                0 -> productList =
                    listOfProductFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productList", "products", reader)
                1 -> groups = listOfGroupFileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups", "groups", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsFileModel(
            productList = productList ?: throw Util.missingProperty("productList", "products", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductsFileModel?,
    ) {
        // Writing requires a non-null model, and toJson emits products before groups.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfProductFileModelAdapter.toJson(writer, value.productList)
        writer.name("groups")
        listOfGroupFileModelAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsFileModel)"
}
