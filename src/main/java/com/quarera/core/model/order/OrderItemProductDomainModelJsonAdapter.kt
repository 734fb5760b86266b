/*
 * Converts OrderItemProductDomainModel to and from JSON, handing the nested labels object to a
 * Moshi-supplied adapter for OrderItemProductLabelsDomainModel. fromJson reads id as a string and
 * labels as a whole sub-object, in either order. It builds the product after the outer object
 * ends. toJson writes id, then labels.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderItemProductDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemProductDomainModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "labels")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * Fetched once from Moshi at construction. fromJson and toJson pass the whole nested labels
	 * object to it, using the same reader or writer.
	 */
	private val orderItemProductLabelsDomainModelAdapter:
			JsonAdapter<OrderItemProductDomainModel.OrderItemProductLabelsDomainModel> =
			moshi.adapter(OrderItemProductDomainModel.OrderItemProductLabelsDomainModel::class.java,
			emptySet(), "labels")

	override fun fromJson(reader: JsonReader): OrderItemProductDomainModel {
		var id: String? = null
		var labels: OrderItemProductDomainModel.OrderItemProductLabelsDomainModel? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			0 -> id = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("id", "id", reader)
			// A labels value of JSON null throws unexpectedNull here, and an exception from the
			// nested adapter propagates out of this loop unchanged.
			1 -> labels = orderItemProductLabelsDomainModelAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("labels", "labels", reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
			}
			}
		}
		reader.endObject()
		return OrderItemProductDomainModel(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
				)
	}

	/**
	 * Null models throw here instead of producing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: OrderItemProductDomainModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
		writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("labels")
        orderItemProductLabelsDomainModelAdapter.toJson(writer, value_.labels)
        writer.endObject()
	}

    override fun toString(): String = buildString(49) {
	    append("GeneratedJsonAdapter(")
	    append("OrderItemProductDomainModel")
	    append(')')
    }}
