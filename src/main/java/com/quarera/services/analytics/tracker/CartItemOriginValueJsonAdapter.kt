/*
 * Reads and writes CartItemOriginValue as a JSON object with the single key value, skipping any
 * other keys. With only one required property there is no mask and no reflective constructor; the
 * object is built directly once the reader has closed the object.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import fg.StringBuilderUtil

class CartItemOriginValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemOriginValue>() {
    /**
     * Index 0 is the only recognized name; every other name maps to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CartItemOriginValue {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails at once, and a repeated key keeps the last string. Error
                    // messages name the property value__ and the JSON key value.
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an object that lacks the key fails here with
        // missingProperty.
        return CartItemOriginValue(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemOriginValue?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 41 is the character length of the literal passed with it.
     */
    override fun toString(): String = StringBuilderUtil.build(41, "GeneratedJsonAdapter(CartItemOriginValue)")
}
