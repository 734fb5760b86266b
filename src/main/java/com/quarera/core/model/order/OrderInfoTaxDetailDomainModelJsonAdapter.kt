/*
 * Converts OrderInfoTaxDetailDomainModel to and from a JSON object through Moshi. fromJson accepts
 * keys in any order. It decodes amount with a Double adapter and decodes label and code with one
 * shared String adapter. It builds the model only after the object closes. toJson writes the three
 * keys in a fixed order through the same adapters.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderInfoTaxDetailDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfoTaxDetailDomainModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("amount", "label", "code")

	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

	override fun fromJson(reader: JsonReader): OrderInfoTaxDetailDomainModel {
		var amount: Double? = null
		var label: String? = null
		var code: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName maps amount, label and code to 0, 1 and 2 by their order in options; any
			// other key gives -1 and is skipped together with its value.
			when (reader.selectName(options)) {
			0 -> amount = doubleAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("amount", "amount", reader)
			1 -> label = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("label", "label", reader)
			2 -> code = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("code", "code", reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
			}
			}
		}
		reader.endObject()
		// A key that never appeared leaves its local null and fails here with missingProperty,
		// while a key given as JSON null has already failed in the loop with unexpectedNull.
		return OrderInfoTaxDetailDomainModel(
				amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
				label = label ?: throw Util.missingProperty("label", "label", reader),
				code = code ?: throw Util.missingProperty("code", "code", reader)
				)
	}

	override fun toJson(writer: JsonWriter, value_: OrderInfoTaxDetailDomainModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
		writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
	}

    /**
     * Capacity 51 is exactly the 21 + 29 + 1 characters appended below.
     */
    override fun toString(): String = buildString(51) {
	    append("GeneratedJsonAdapter(")
	    append("OrderInfoTaxDetailDomainModel")
	    append(')')
    }}
