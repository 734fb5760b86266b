/*
 * Converts Block to and from a JSON object with a single "data" key, passing the nested value to
 * the Data adapter obtained from Moshi. Reading fails if that key is absent or null, and any other
 * keys are ignored.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Block>() {
    /**
     * Index 0 in selectName results stands for "data".
     */
    private val options: Options =
        
    Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(
Data::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): Block {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key overwrites the earlier value, and a JSON null fails here
                // at once rather than at the missing-key check below.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with data still null means the key never appeared in the object.
        return Block(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Block?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Block)"
}
