/*
 * Reads and writes CatalogImagesFileModel as a JSON object with headerUrl and previewUrl. fromJson
 * collects both values into nullable locals and skips unknown keys. It builds the model after
 * endObject, so a missing key is reported only once the whole object is read. toJson writes
 * headerUrl and then previewUrl for every non-null value.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogImagesFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogImagesFileModel>() {

    /**
     * selectName returns these positions to the when below: 0 for headerUrl and 1 for previewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "headerUrl",
        "previewUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "headerUrl"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CatalogImagesFileModel)"
    }

    override fun fromJson(reader: JsonReader): CatalogImagesFileModel {
        reader.beginObject()
        var headerUrl: String? = null
        var previewUrl: String? = null

        while (reader.hasNext()) {
            // An explicit null throws immediately through unexpectedNull, and a duplicated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    headerUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headerUrl", "headerUrl", reader)
                }
                1 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("previewUrl", "previewUrl", reader)
                }
                -1 -> {
                    // The name that produced -1 is still unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"headerUrl":"h"} passes the first check and then throws missingProperty
        // for previewUrl.
        return CatalogImagesFileModel(
            headerUrl = headerUrl ?: throw Util.missingProperty("headerUrl", "headerUrl", reader),
            previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "previewUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogImagesFileModel?) {
        @Suppress("ThrowableNotThrown")
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("headerUrl")
        stringAdapter.toJson(writer, value_.headerUrl)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }

}
