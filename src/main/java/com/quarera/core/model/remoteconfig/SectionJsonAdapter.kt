/*
 * Reads and writes Section objects through Moshi and passes the block value to whatever adapter
 * Moshi provides for Block. fromJson keeps the last value seen for each of its two keys and skips
 * unknown keys. It checks that both keys were found only after the object has ended. toJson writes
 * id, then block.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "block")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Block parsing, including its own required fields and errors, is left entirely to this
     * delegate.
     */
    private val blockAdapter: JsonAdapter<Block> = moshi.adapter(Block::class.java, emptySet(), "block")

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Section").append(')')
    }

    public override fun fromJson(reader: JsonReader): Section {
        reader.beginObject()
        var id: String? = null
        var block: Block? = null
        while (reader.hasNext()) {
            // Keys may arrive in either order; selectName returns 0 for id, 1 for block and -1 for
            // anything else.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either key throws unexpectedNull here, while a key that is
                // absent fails later with missingProperty.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> block = this.blockAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block", "block", reader)
                else -> {}
            }
        }
        reader.endObject()
        // When both keys are missing, the error names id, because id is checked first.
        return Section(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                block = block ?: throw Util.missingProperty("block", "block", reader)
            )
    }

    /**
     * Rejects a null value; wrap the adapter with nullSafe to write nullable sections.
     */
    public override fun toJson(writer: JsonWriter, value: Section?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("block")
        this.blockAdapter.toJson(writer, value.block)
        writer.endObject()
    }
}
