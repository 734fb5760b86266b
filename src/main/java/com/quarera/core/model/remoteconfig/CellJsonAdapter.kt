/*
 * Reads and writes Cell as a flat JSON object with three required string fields: id, title and
 * imageURL. Parsing collects each field into a nullable local while walking the object. It builds
 * the Cell only after the closing brace, so field order in the JSON does not matter.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cell>() {
    /**
     * Positions 0, 1 and 2 must match the branches in fromJson.
     */
    private val options: Options =
        
    Options.of("id", "title", "imageURL")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): Cell {
        var id: String? = null
        var title: String? = null
        var imageURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field fails here, and a key seen twice keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL",
                        "imageURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object is reported here; for example, {"id":"a","title":"b"} fails
        // on imageURL.
        return Cell(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Cell?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Fields are always written in the order id, title, imageURL.
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cell)"
}
