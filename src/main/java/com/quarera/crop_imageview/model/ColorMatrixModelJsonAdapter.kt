/*
 * Reads and writes ColorMatrixModel as a JSON object whose four keys each hold a nested
 * ColorMatrixComponent object. Each nested object is parsed by the component adapter that Moshi
 * supplies. Errors inside a component therefore come from that adapter, while this one reports
 * missing or null top-level keys. Unknown keys are skipped, and toJson writes red, green, blue and
 * alpha in that order.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColorMatrixModelJsonAdapter(moshi: Moshi) : JsonAdapter<ColorMatrixModel>() {
    /**
     * The when branches in fromJson rely on these indices, from 0 for red to 3 for alpha.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("red", "green", "blue", "alpha")

    /**
     * This adapter is looked up once per instance and reused for all four keys. The name given
     * only labels errors.
     */
    private val colorMatrixComponentAdapter: JsonAdapter<ColorMatrixComponent> =
        moshi.adapter<ColorMatrixComponent>(ColorMatrixComponent::class.java, emptySet(), "red")

    override fun fromJson(reader: JsonReader): ColorMatrixModel {
        var red: ColorMatrixComponent? = null
        var green: ColorMatrixComponent? = null
        var blue: ColorMatrixComponent? = null
        var alpha: ColorMatrixComponent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input such as {"red":{...},"extra":1,...}, the key extra gives -1, and its name
            // and value are skipped without touching the locals.
            when (reader.selectName(options)) {
                0 ->
                    red =
                        colorMatrixComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "red", "red", reader
                        )

                1 ->
                    green =
                        colorMatrixComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "green", "green", reader
                        )

                2 ->
                    blue =
                        colorMatrixComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "blue", "blue", reader
                        )

                3 ->
                    alpha =
                        colorMatrixComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "alpha", "alpha", reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so missingProperty throws
        // instead of building a partial model.
        return ColorMatrixModel(
            red = red ?: throw Util.missingProperty("red", "red", reader),
            green = green ?: throw Util.missingProperty("green", "green", reader),
            blue = blue ?: throw Util.missingProperty("blue", "blue", reader),
            alpha = alpha ?: throw Util.missingProperty("alpha", "alpha", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ColorMatrixModel?,
    ) {
        // Writing null is refused with an exception. Wrapping the adapter with nullSafe is the way
        // to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("red")
        colorMatrixComponentAdapter.toJson(writer, value.red)
        writer.name("green")
        colorMatrixComponentAdapter.toJson(writer, value.green)
        writer.name("blue")
        colorMatrixComponentAdapter.toJson(writer, value.blue)
        writer.name("alpha")
        colorMatrixComponentAdapter.toJson(writer, value.alpha)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ColorMatrixModel)"
}
