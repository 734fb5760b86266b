/*
 * Reads and writes OrderInfoDomainModel as JSON through child adapters that are resolved once in
 * the constructor. fromJson accepts keys in any order, maps each one to an index through the
 * options table and keeps each value in a nullable local. It builds the model only after the
 * object closes, so required keys are checked once every key has been read. toJson writes all
 * seven keys in a fixed order.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderInfoDomainModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfoDomainModel>() {

    /**
     * selectName returns positions in this list, so its order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user",
        "items",
        "price",
        "store",
        "dateCreation",
        "estimatedPickupTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val orderInfoUserDomainModelAdapter: JsonAdapter<OrderInfoUserDomainModel> =
        moshi.adapter(OrderInfoUserDomainModel::class.java, emptySet(), "user")

    private val listOfOrderInfoItemDomainModelAdapter: JsonAdapter<List<OrderInfoItemDomainModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderInfoItemDomainModel::class.java
            ), emptySet(), "items"
        )

    private val orderInfoPriceDomainModelAdapter: JsonAdapter<OrderInfoPriceDomainModel> =
        moshi.adapter(OrderInfoPriceDomainModel::class.java, emptySet(), "price")

    private val orderInfoStoreDomainModelAdapter: JsonAdapter<OrderInfoStoreDomainModel> =
        moshi.adapter(OrderInfoStoreDomainModel::class.java, emptySet(), "store")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "creationDate")

    /**
     * javaObjectType selects the boxed Long adapter, which lets an explicit JSON null through as
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "estimatedPickupTime")

    override fun fromJson(reader: JsonReader): OrderInfoDomainModel {
        // A null local after the loop means the key never appeared, because a required key given
        // as JSON null throws in its own branch first.
        var id: String? = null
        var user: OrderInfoUserDomainModel? = null
        var items: List<OrderInfoItemDomainModel>? = null
        var price: OrderInfoPriceDomainModel? = null
        var store: OrderInfoStoreDomainModel? = null
        var creationDate: Long? = null
        var estimatedPickupTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> user = orderInfoUserDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                2 -> items = listOfOrderInfoItemDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                3 -> price = orderInfoPriceDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> store = orderInfoStoreDomainModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                // The Kotlin name and the JSON key differ here, so the error cites both
                // creationDate and dateCreation.
                5 -> creationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate", "dateCreation", reader)
                6 -> {
                    // No null check here: an explicit null and an absent key both leave the pickup
                    // time null.
                    estimatedPickupTime = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both calls are needed so that the unknown name and its whole value, nested
                    // objects included, are consumed before hasNext looks at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderInfoDomainModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            store = store ?: throw Util.missingProperty("store", "store", reader),
            creationDate = creationDate ?: throw Util.missingProperty("creationDate", "dateCreation", reader),
            estimatedPickupTime = estimatedPickupTime
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderInfoDomainModel?) {
        // A null model is rejected rather than written as JSON null; callers with nullable values
        // need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user")
        orderInfoUserDomainModelAdapter.toJson(writer, value.user)
        writer.name("items")
        listOfOrderInfoItemDomainModelAdapter.toJson(writer, value.items)
        writer.name("price")
        orderInfoPriceDomainModelAdapter.toJson(writer, value.price)
        writer.name("store")
        orderInfoStoreDomainModelAdapter.toJson(writer, value.store)
        writer.name("dateCreation")
        longAdapter.toJson(writer, value.creationDate)
        writer.name("estimatedPickupTime")
        // A null pickup time is handed to the boxed adapter rather than omitting the key; the
        // writer's serializeNulls setting decides whether the key appears.
        nullableLongAdapter.toJson(writer, value.estimatedPickupTime)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("OrderInfoDomainModel")
        append(')')
    }
}
