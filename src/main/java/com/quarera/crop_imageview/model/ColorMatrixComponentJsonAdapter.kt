/*
 * Converts ColorMatrixComponent to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson stores each key in a nullable local and ignores keys it does not know. It
 * builds the object only after the closing brace, so all five keys must be present. toJson writes
 * the five keys in a fixed order through one shared float adapter.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColorMatrixComponentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ColorMatrixComponent>() {
    /**
     * The when branches in fromJson depend on these indices, so they must be kept in step if a
     * name is added, removed or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "red",
            "green",
            "blue",
            "alpha",
            "offset",
        )

    /**
     * One adapter serves all five fields. The name passed here only labels error messages.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "red")

    override fun fromJson(reader: JsonReader): ColorMatrixComponent {
        var red: Float? = null
        var green: Float? = null
        var blue: Float? = null
        var alpha: Float? = null
        var offset: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index for a known key, or -1 without consuming the name.
            // A repeated key overwrites the earlier value. If the adapter returns null, an
            // exception is thrown and nothing is stored.
            when (reader.selectName(options)) {
                0 ->
                    red =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "red",
                            "red",
                            reader
                        )

                1 ->
                    green =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "green",
                            "green",
                            reader
                        )

                2 ->
                    blue =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "blue",
                            "blue",
                            reader
                        )

                3 ->
                    alpha =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "alpha",
                            "alpha",
                            reader
                        )

                4 ->
                    offset =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "offset",
                            "offset",
                            reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Properties are checked only after the object is closed, so the first key that never
        // appeared throws missingProperty.
        reader.endObject()
        return ColorMatrixComponent(
            red = red ?: throw Util.missingProperty("red", "red", reader),
            green = green ?: throw Util.missingProperty("green", "green", reader),
            blue = blue ?: throw Util.missingProperty("blue", "blue", reader),
            alpha = alpha ?: throw Util.missingProperty("alpha", "alpha", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ColorMatrixComponent?,
    ) {
        // A null value throws at once, before anything reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("red")
        floatAdapter.toJson(writer, value.red)
        writer.name("green")
        floatAdapter.toJson(writer, value.green)
        writer.name("blue")
        floatAdapter.toJson(writer, value.blue)
        writer.name("alpha")
        floatAdapter.toJson(writer, value.alpha)
        writer.name("offset")
        floatAdapter.toJson(writer, value.offset)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ColorMatrixComponent)"
}
