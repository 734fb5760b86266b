/*
 * Converts the nested OrderItemProductLabelsDomainModel to and from a JSON object with name and
 * shortName keys. fromJson loops over the keys, filling nullable locals through one String adapter
 * and skipping unknown keys. It requires both values before constructing the model. toJson writes
 * name, then shortName.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderItemProductDomainModel_OrderItemProductLabelsDomainModelJsonAdapter(moshi: Moshi) :
		JsonAdapter<OrderItemProductDomainModel.OrderItemProductLabelsDomainModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

	override fun fromJson(reader: JsonReader): OrderItemProductDomainModel.OrderItemProductLabelsDomainModel {
		var name: String? = null
		var shortName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is name and 1 is shortName, following the order given to Options.of; -1
			// means any other key.
			when (reader.selectName(options)) {
			0 -> name = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("name", "name", reader)
			1 -> shortName = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("shortName", "shortName", reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
			}
			}
		}
		reader.endObject()
		// Both keys are required: {"name":"A"} alone ends the loop with shortName still null, so
		// missingProperty throws for shortName.
		return OrderItemProductDomainModel.OrderItemProductLabelsDomainModel(
				name = name ?: throw Util.missingProperty("name", "name", reader),
				shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
				)
	}

	override fun toJson(writer: JsonWriter, value_: OrderItemProductDomainModel.OrderItemProductLabelsDomainModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
		writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
	}

    /**
     * 83 is the exact length: 21 for the prefix, 61 for the qualified type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(83) {
	    append("GeneratedJsonAdapter(")
	    append("OrderItemProductDomainModel.OrderItemProductLabelsDomainModel")
	    append(')')
    }}
