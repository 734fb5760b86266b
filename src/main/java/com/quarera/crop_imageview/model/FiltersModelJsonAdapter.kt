/*
 * Reads and writes the top-level object that holds the filter list under the single key filters.
 * The list is parsed and written by a List<FilterModel> adapter built from a parameterized type.
 * Each element therefore goes through whatever adapter Moshi has for FilterModel. Other keys are
 * skipped.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersModelJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class token would lose
     * to erasure.
     */
    private val listOfFilterModelAdapter: JsonAdapter<List<FilterModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterModel::class.java),
            emptySet(),
            "filters",
        )

    override fun fromJson(reader: JsonReader): FiltersModel {
        var filters: List<FilterModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    filters =
                        listOfFilterModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filters",
                            "filters",
                            reader
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list. Only a missing or null filters key
        // fails.
        return FiltersModel(filters = filters ?: throw Util.missingProperty("filters", "filters", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersModel?,
    ) {
        // As in the other adapters, null throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        listOfFilterModelAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FiltersModel)"
}
