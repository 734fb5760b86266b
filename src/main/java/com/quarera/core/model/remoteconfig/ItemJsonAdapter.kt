/*
 * Reads and writes Item as a JSON object with Moshi. fromJson collects each known key into a local
 * and uses mask0 to track whether raldaVo, the only parameter with a default, was given. After the
 * object closes, it checks the required strings and picks either the plain constructor or Kotlin's
 * defaults constructor. That constructor is found once by reflection and cached in constructorRef.
 * toJson writes all five keys in a fixed order.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fg.StringBuilderUtil
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "previewURL",
        "raldaVo",
        "raldaVoId"
    )

    /**
     * One String adapter serves id, title and previewURL. raldaVoId has its own adapter, and its
     * result is stored without a null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "raldaVo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "raldaVoId")

    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun fromJson(reader: JsonReader): Item {
        // Starts at false, the same as the default, so the value passed is harmless when the
        // defaults constructor ignores it.
        var raldaVo = false
        reader.beginObject()
        // All bits set means every parameter with a default uses it unless its bit is cleared.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var previewURL: String? = null
        var raldaVoId: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            // raldaVoId accepts JSON null and stays null when absent.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id
                0 -> {
                    // A JSON null for a required string fails at once. An absent key is caught
                    // only after endObject.
                    id = stringAdapter.fromJson(reader) as String?
                    if (id === null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // title
                1 -> {
                    title = stringAdapter.fromJson(reader) as String?
                    if (title === null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // previewURL
                2 -> {
                    previewURL = stringAdapter.fromJson(reader) as String?
                    if (previewURL === null) {
                        throw Util.unexpectedNull("previewURL", "previewURL", reader)
                    }
                }
                // raldaVo
                3 -> {
                    raldaVo = booleanAdapter.fromJson(reader) as Boolean?
                        ?: throw Util.unexpectedNull("raldaVo", "raldaVo", reader)
                    // Clears bit 3 (value 8), which is raldaVo's parameter index: -1 and
                    // -9 = -9.
                    mask0 = mask0 and -9
                }
                // raldaVoId
                4 -> raldaVoId = nullableStringAdapter.fromJson(reader) as String?
            }
        }
        reader.endObject()
        // -9 (0xfffffff7) means raldaVo was read, so the plain constructor gets every
        // argument. Otherwise the defaults constructor must be used.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Item(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                previewURL = previewURL ?: throw Util.missingProperty("previewURL", "previewURL", reader),
                raldaVo = raldaVo,
                raldaVoId = raldaVoId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Item> = this.constructorRef ?:
                Item::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic constructor: the five properties, then mask0, whose
            // set bit 3 makes raldaVo take its default, then null for the marker parameter.
            // Example: {"id":"a","title":"b","previewURL":"c"} leaves mask0 at -1 and yields
            // raldaVo false and raldaVoId null.
            @Suppress("KotlinConstantConditions", "NULL_FOR_PRIMITIVE")
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                previewURL ?: throw Util.missingProperty("previewURL", "previewURL", reader),
                raldaVo,
                raldaVoId,
                mask0,
                null,
            )
        }
    }

    /**
     * Null input is rejected rather than written as JSON null. raldaVo is always written, so
     * reading the output back takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("previewURL")
        stringAdapter.toJson(writer, value_.previewURL)
        writer.name("raldaVo")
        booleanAdapter.toJson(writer, value_.raldaVo)
        // Whether a null raldaVoId appears as JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.name("raldaVoId")
        nullableStringAdapter.toJson(writer, value_.raldaVoId)
        writer.endObject()
    }

    /**
     * The first argument, 26, equals the character count of the label.
     */
    override fun toString(): String {
        return StringBuilderUtil.build(26, "GeneratedJsonAdapter(Item)")
    }
}
