/*
 * Reads and writes Coupon as a JSON object with three required string fields: title, description
 * and code. fromJson gathers the values in any order into nullable locals and skips unrecognized
 * keys. Only after the object closes does it check that each field was present, so the resulting
 * Coupon never holds a null.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coupon>() {
    /**
     * Positions 0 to 2 line up with the when branches below, so reordering one without the other
     * mixes up the fields.
     */
    private val options: Options =
        
    Options.of("title", "description", "code")

    /**
     * The same String adapter reads and writes every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): Coupon {
        var title: String? = null
        var description: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately, which is reported separately from an
                // absent key.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"t","code":"c"}, this step fails on description.
        return Coupon(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Coupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all three keys, each holding a non-null string.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coupon)"
}
