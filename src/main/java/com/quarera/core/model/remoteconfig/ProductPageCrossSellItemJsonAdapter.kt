/*
 * A Moshi adapter that turns a JSON object into a ProductPageCrossSellItem and back. While
 * reading, it stores each recognized key in a local and clears a bit in mask0 when raldaVo
 * arrives. After the object ends, it demands id, title and previewURL. It then builds the item
 * directly when raldaVo was seen, or otherwise through the reflective defaults constructor cached
 * in constructorRef. Writing emits the five keys in declaration order.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fg.StringBuilderUtil
import java.lang.reflect.Constructor

class ProductPageCrossSellItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPageCrossSellItem>() {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches
     * expect, so reordering it changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "previewURL",
        "raldaVo",
        "raldaVoId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "raldaVo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "raldaVoId")

    /**
     * Null until the first object without raldaVo is read. The lookup result is then kept, so
     * later reads skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPageCrossSellItem>? = null

    override fun fromJson(reader: JsonReader): ProductPageCrossSellItem {
        // When raldaVo is absent, this false is still passed, but the constructor's default
        // decides the value.
        var raldaVo = false
        reader.beginObject()
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var previewURL: String? = null
        var raldaVoId: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a duplicate key keeps the last
            // value read. raldaVoId may be null or absent and ends up null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id
                0 -> {
                    // Required strings fail here on an explicit null, and after endObject if the
                    // key never appeared.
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
                    // Clears bit 3 (value 8), the raldaVo parameter: -1 and -9 gives -9.
                    mask0 = mask0 and -9
                }
                // raldaVoId
                4 -> raldaVoId = nullableStringAdapter.fromJson(reader) as String?
            }
        }
        // Because the object is closed first, a missing-property error is raised only after the
        // whole object has been consumed.
        reader.endObject()
        // Equal to -9 only when raldaVo was read. Then no default is needed and the
        // ordinary constructor is called.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ProductPageCrossSellItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                previewURL = previewURL ?: throw Util.missingProperty("previewURL", "previewURL", reader),
                raldaVo = raldaVo,
                raldaVoId = raldaVoId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductPageCrossSellItem> = this.constructorRef ?:
                ProductPageCrossSellItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: {"id":"x","title":"y","previewURL":"z","raldaVoId":null} keeps mask0 at -1,
            // so bit 3 tells the synthetic constructor to use raldaVo's default of false. The
            // missing-property checks run in the order id, title, previewURL, and the trailing
            // null fills the marker parameter.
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
     * Throws on a null item instead of writing JSON null. Callers who need null support wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ProductPageCrossSellItem?) {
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
        // raldaVo is written even when false, so reading this output back clears bit 3 and takes
        // the direct constructor.
        booleanAdapter.toJson(writer, value_.raldaVo)
        writer.name("raldaVoId")
        // A null raldaVoId is emitted or dropped according to the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.raldaVoId)
        writer.endObject()
    }

    override fun toString(): String {
        // The number 46 equals the length of the label string beside it.
        return StringBuilderUtil.build(46, "GeneratedJsonAdapter(ProductPageCrossSellItem)")
    }
}
