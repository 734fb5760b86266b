/*
 * Maps FilterModel to and from a JSON object, using separate adapters for strings, the nested
 * ColorMatrixModel and the boolean flag. The JSON key colorMatrix differs from the Kotlin property
 * colorMatrixModel. Error reports therefore pass both names, with the property first and the JSON
 * key second. All four keys are required and unknown keys are skipped. toJson emits id,
 * colorMatrix, name and isEnabled in that order.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<FilterModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "colorMatrix", "name", "isEnabled")

    /**
     * This adapter is shared by id and name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val colorMatrixModelAdapter: JsonAdapter<ColorMatrixModel> =
        moshi.adapter(ColorMatrixModel::class.java, emptySet(), "colorMatrixModel")

    /**
     * It is requested for the primitive boolean type, which matches the non-null isEnabled
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled"
        )

    override fun fromJson(reader: JsonReader): FilterModel {
        var id: String? = null
        var colorMatrixModel: ColorMatrixModel? = null
        var name: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 1 matches the JSON key colorMatrix rather than the property name, because the
            // options list holds JSON keys.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader
                        )

                1 ->
                    colorMatrixModel =
                        colorMatrixModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "colorMatrixModel", "colorMatrix", reader
                        )

                2 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name", "name", reader
                        )

                3 ->
                    isEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isEnabled", "isEnabled", reader
                        )

                -1 -> {
                    // An unmatched key, such as a stray "version" entry, leaves all locals
                    // unchanged. Its name must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","name":"b","isEnabled":true}, colorMatrixModel stays null, so construction
        // stops with a missing colorMatrix error.
        return FilterModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            colorMatrixModel = colorMatrixModel
                ?: throw Util.missingProperty("colorMatrixModel", "colorMatrix", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty(
                "isEnabled", "isEnabled", reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterModel?,
    ) {
        // A null input throws before beginObject, so nothing partial is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("colorMatrix")
        colorMatrixModelAdapter.toJson(writer, value.colorMatrixModel)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterModel)"
}
