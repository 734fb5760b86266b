/*
 * Reads and writes CatalogItemFileModel as a JSON object with six required keys. fromJson matches
 * each key by its position in options. It hands nested values to the images adapter and to two
 * List adapters, and holds the results in nullable locals until the object ends. Any key never
 * seen then throws missingProperty. toJson writes the same six keys in the same order. The Kotlin
 * property description maps to the JSON key Description, and both directions must keep that
 * mapping.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CatalogItemFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogItemFileModel>() {

    /**
     * Matching is exact and case-sensitive. A lowercase description key in the input is treated as
     * unknown and skipped, and the item then fails as missing Description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Description",
        "id",
        "images",
        "name",
        "productIds",
        "shortSellers"
    )

    /**
     * This String adapter is used for description, id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val catalogImagesFileModelAdapter: JsonAdapter<CatalogImagesFileModel> = moshi.adapter(
        CatalogImagesFileModel::class.java,
        emptySet(),
        "images"
    )

    /**
     * Parameterized types keep element types that List::class.java alone would erase.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "productIds"
    )

    private val listOfCatalogShortSellerFileModelAdapter: JsonAdapter<List<CatalogShortSellerFileModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CatalogShortSellerFileModel::class.java),
        emptySet(),
        "shortSellers"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CatalogItemFileModel)"
    }

    override fun fromJson(reader: JsonReader): CatalogItemFileModel {
        reader.beginObject()

        var description: String? = null
        var id: String? = null
        var images: CatalogImagesFileModel? = null
        var name: String? = null
        var productIds: List<String>? = null
        var shortSellers: List<CatalogShortSellerFileModel>? = null

        while (reader.hasNext()) {
            // Each branch throws unexpectedNull on an explicit null. An empty array for productIds
            // or shortSellers is accepted.
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "Description", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    // Errors inside the nested images object or the list elements come from those
                    // adapters and propagate out of this call.
                    images = catalogImagesFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    productIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productIds", "productIds", reader)
                }
                5 -> {
                    shortSellers = listOfCatalogShortSellerFileModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortSellers", "shortSellers", reader)
                }
                -1 -> {
                    // Unknown keys are skipped name first and then value, since selectName did not
                    // consume them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing, the first one listed is
        // the one reported.
        return CatalogItemFileModel(
            description = description ?: throw Util.missingProperty("description", "Description", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            productIds = productIds ?: throw Util.missingProperty("productIds", "productIds", reader),
            shortSellers = shortSellers ?: throw Util.missingProperty("shortSellers", "shortSellers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogItemFileModel?) {
        @Suppress("ThrowableNotThrown")
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // The key is written as Description to match what fromJson reads.
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("images")
        catalogImagesFileModelAdapter.toJson(writer, value_.images)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("productIds")
        listOfStringAdapter.toJson(writer, value_.productIds)
        writer.name("shortSellers")
        listOfCatalogShortSellerFileModelAdapter.toJson(writer, value_.shortSellers)
        writer.endObject()
    }

}
