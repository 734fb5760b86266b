/*
 * Converts OrderInfoUserDomainModel to and from a JSON object through Moshi, using a single String
 * adapter for all four fields. fromJson collects each recognized key into a nullable local as it
 * appears, in any order, and constructs the model once the object ends. toJson emits email,
 * firstName, lastName and phoneNumber in that order.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderInfoUserDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfoUserDomainModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("email", "firstName", "lastName", "phoneNumber")

	/**
	 * Requested under the name email but reused for every field, since all four are non-null
	 * strings.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

	override fun fromJson(reader: JsonReader): OrderInfoUserDomainModel {
		var email: String? = null
		var firstName: String? = null
		var lastName: String? = null
		var phoneNumber: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Keys match options by position, from email at 0 through phoneNumber at 3; a repeated
			// key simply overwrites the earlier value.
			when (reader.selectName(options)) {
			0 -> email = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("email", "email", reader)
			1 -> firstName = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("firstName", "firstName", reader)
			2 -> lastName = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("lastName", "lastName", reader)
			3 -> phoneNumber = stringAdapter.fromJson(reader)
			         ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
			}
			}
		}
		reader.endObject()
		// Each of the four keys must have appeared with a non-null value; otherwise
		// missingProperty throws and names the absent key.
		return OrderInfoUserDomainModel(
				email = email ?: throw Util.missingProperty("email", "email", reader),
				firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
				lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
				phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
				)
	}

	/**
	 * A null model is rejected rather than written as JSON null; wrap the adapter with nullSafe()
	 * to get null output.
	 */
	override fun toJson(writer: JsonWriter, value_: OrderInfoUserDomainModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
		writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
	}

    /**
     * Capacity 46 matches the 21 + 24 + 1 appended characters.
     */
    override fun toString(): String = buildString(46) {
	    append("GeneratedJsonAdapter(")
	    append("OrderInfoUserDomainModel")
	    append(')')
    }}
