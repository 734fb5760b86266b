/*
 * Reads and writes CatalogFileModel as a JSON object whose only known key, items, holds an array
 * of catalog items. Element parsing is handed to a List adapter built for CatalogItemFileModel, so
 * element errors come from that adapter.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CatalogFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogFileModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "items"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure.
     */
    private val listOfCatalogItemFileModelAdapter: JsonAdapter<List<CatalogItemFileModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CatalogItemFileModel::class.java),
        emptySet(),
        "items"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CatalogFileModel)"
    }

    override fun fromJson(reader: JsonReader): CatalogFileModel {
        reader.beginObject()

        var items: List<CatalogItemFileModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws here, while an empty array [] is accepted as an
                // empty list.
                0 -> items = listOfCatalogItemFileModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object such as {} with no items key fails here.
        return CatalogFileModel(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogFileModel?) {
        @Suppress("ThrowableNotThrown")
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("items")
        listOfCatalogItemFileModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

}
