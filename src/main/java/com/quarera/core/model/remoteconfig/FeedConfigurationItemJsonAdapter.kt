/*
 * Converts FeedConfigurationItem to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one by index against options. It decodes both lists through one shared
 * list adapter, then checks that both keys were present before building the value. toJson writes
 * the same two keys in a fixed order through that adapter. Unknown keys are skipped, so extra
 * fields in the JSON do not break reading.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fg.StringBuilderUtil

class FeedConfigurationItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeedConfigurationItem>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is sections and 1 is
     * sections_with_cards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sections",
        "sections_with_cards"
    )

    /**
     * Both keys hold List<Section>, so one adapter serves both fields.
     */
    private val listOfSectionAdapter: JsonAdapter<List<Section>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): FeedConfigurationItem {
        reader.beginObject()
        var sections: List<Section>? = null
        var sectionsWithCards: List<Section>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // sections
                0 -> {
                    // An empty array is accepted. Only a JSON null is rejected here, and it fails
                    // before the object is finished.
                    sections = listOfSectionAdapter.fromJson(reader) as List<Section>?
                    if (sections === null) {
                        throw Util.unexpectedNull("sections", "sections", reader)
                    }
                }
                // sections_with_cards
                1 -> {
                    sectionsWithCards = listOfSectionAdapter.fromJson(reader) as List<Section>?
                    if (sectionsWithCards === null) {
                        throw Util.unexpectedNull("sectionsWithCards", "sections_with_cards", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null. sections is checked first, so if
        // both keys are absent the error names sections.
        if (sections === null) {
            throw Util.missingProperty("sections", "sections", reader)
        }
        if (sectionsWithCards === null) {
            throw Util.missingProperty("sectionsWithCards", "sections_with_cards", reader)
        }
        return FeedConfigurationItem(
            sections = sections,
            sectionsWithCards = sectionsWithCards,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedConfigurationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfSectionAdapter.toJson(writer, value_.sections)
        writer.name("sections_with_cards")
        listOfSectionAdapter.toJson(writer, value_.sectionsWithCards)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilderUtil.build(43, "GeneratedJsonAdapter(FeedConfigurationItem)")
    }
}
