/*
 * Reads and writes OrderInfoItemDomainModel as JSON in the same way as the order adapter. Child
 * adapters are resolved once in the constructor. fromJson collects keys in any order into nullable
 * locals and builds the item after the object closes. toJson writes all six keys in a fixed order.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderInfoItemDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfoItemDomainModel>() {

    /**
     * The index order here must match the when branches in fromJson, from 0 for productId through
     * 5 for pages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "product",
        "quantity",
        "unitPrice",
        "previewUrls",
        "pages"
    )

    /**
     * Shared by productId and quantity, the two String properties, although only productId is
     * passed as the label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val orderItemProductDomainModelAdapter: JsonAdapter<OrderItemProductDomainModel> =
        moshi.adapter(OrderItemProductDomainModel::class.java, emptySet(), "product")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "unitPrice")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "previewUrls"
        )

    /**
     * Declared nullable so that an explicit JSON null for pages can come back as a null list.
     */
    private val nullableListOfOrderInfoItemPagesDomainModelAdapter: JsonAdapter<List<OrderInfoItemPagesDomainModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderInfoItemPagesDomainModel::class.java
            ), emptySet(), "pages"
        )

    override fun fromJson(reader: JsonReader): OrderInfoItemDomainModel {
        // A null local after the loop means the key was absent; required keys sent as JSON null
        // throw in their branch instead.
        var productId: String? = null
        var product: OrderItemProductDomainModel? = null
        var quantity: String? = null
        var unitPrice: Float? = null
        var previewUrls: List<String>? = null
        var pages: List<OrderInfoItemPagesDomainModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> product = orderItemProductDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                2 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> unitPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
                4 -> previewUrls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrls", "previewUrls", reader)
                // No null check here: an explicit null and a missing key both give null pages,
                // while an empty array stays an empty list.
                5 -> pages = nullableListOfOrderInfoItemPagesDomainModelAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value must be consumed so that the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks follow endObject, so a missing key is reported only after the whole
        // object has been read.
        reader.endObject()

        return OrderInfoItemDomainModel(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
            previewUrls = previewUrls ?: throw Util.missingProperty("previewUrls", "previewUrls", reader),
            pages = pages
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderInfoItemDomainModel?) {
        // A null item is rejected rather than written as JSON null; callers with nullable values
        // need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("product")
        orderItemProductDomainModelAdapter.toJson(writer, value.product)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("unitPrice")
        floatAdapter.toJson(writer, value.unitPrice)
        writer.name("previewUrls")
        listOfStringAdapter.toJson(writer, value.previewUrls)
        writer.name("pages")
        // Null pages are passed to the list adapter rather than dropping the key; the writer's
        // serializeNulls setting decides whether the key appears.
        nullableListOfOrderInfoItemPagesDomainModelAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("OrderInfoItemDomainModel")
        append(')')
    }

}
