/*
 * Converts Data to and from a JSON object with thirteen keys, using a nested Moshi adapter for
 * each distinct field type: strings, the boolean flag, Cell and Item lists, and Coupon. fromJson
 * reads keys in any order into locals and uses a bit mask to track whether withBorder, the only
 * field with a Kotlin default, was seen. When it was, Data is built directly; otherwise a cached
 * reflective call to Kotlin's defaults constructor lets the class supply false. toJson writes
 * every key in declaration order.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    /**
     * Indices 0 to 12 match both the branch numbers in fromJson and the constructor parameter
     * order.
     */
    private val options: Options =
        
    Options.of("title", "subtitle", "imageUrl", "btnLabel", "titleTextColor", "subtitleTextColor", "backgroundColor", "withBorder", "productName", "cells", "coupon", "items", "deeplink")

    /**
     * Used only for title, the one string that must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
String::class.java,
            emptySet(), "title")

    /**
     * Shared by all eight optional string fields, where a JSON null yields a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
String::class.java,
            emptySet(), "subtitle")

    /**
     * Requested for the primitive boolean type when Kotlin exposes one, falling back to the boxed
     * class otherwise.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
Boolean::class.javaPrimitiveType ?: Boolean::class.java,
            emptySet(), "withBorder")

    private val nullableListOfCellAdapter: JsonAdapter<List<Cell>?> =
            moshi.adapter<List<Cell>?>(Types.newParameterizedType(List::class.java, Cell::class.java),
            emptySet(), "cells")

    private val nullableCouponAdapter: JsonAdapter<Coupon?> = moshi.adapter<Coupon?>(
Coupon::class.java,
            emptySet(), "coupon")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
            moshi.adapter<List<Item>?>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    /**
     * Holds the defaults constructor after its first lookup so later parses skip the reflective
     * search. Concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var btnLabel: String? = null
        var titleTextColor: String? = null
        var subtitleTextColor: String? = null
        var backgroundColor: String? = null
        // Starts as false, although on the defaults path the mask makes the constructor ignore
        // this value.
        var withBorder: Boolean? = false
        var productName: String? = null
        var cells: List<Cell>? = null
        var coupon: Coupon? = null
        var items: List<Item>? = null
        var deeplink: String? = null
        // All bits start set, and bit 7 (0x80) stands for withBorder. A bit still set at the end
        // tells the defaults constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> btnLabel = nullableStringAdapter.fromJson(reader)
                4 -> titleTextColor = nullableStringAdapter.fromJson(reader)
                5 -> subtitleTextColor = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 -> {
                    // Unlike the other optional fields, a JSON null here fails instead of falling
                    // back to false.
                    withBorder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withBorder",
                            "withBorder", reader)
                    // withBorder was read, so its default value is not needed
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> productName = nullableStringAdapter.fromJson(reader)
                // A JSON null for cells, coupon or items leaves the property null, and each
                // element is parsed by the adapter for its own type.
                9 -> cells = nullableListOfCellAdapter.fromJson(reader)
                10 -> coupon = nullableCouponAdapter.fromJson(reader)
                11 -> items = nullableListOfItemAdapter.fromJson(reader)
                12 -> deeplink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "withBorder":true, -1 and 0xFFFFFF7F gives 0xFFFFFF7F, so this branch
        // runs; if the key is absent, mask0 stays -1 and the reflective branch runs instead.
        if (mask0 == 0xFFFFFF7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Data(
                 title = title ?: throw Util.missingProperty("title", "title", reader),
                 subtitle = subtitle,
                 imageUrl = imageUrl,
                 btnLabel = btnLabel,
                 titleTextColor = titleTextColor,
                 subtitleTextColor = subtitleTextColor,
                 backgroundColor = backgroundColor,
                 withBorder = withBorder as Boolean,
                 productName = productName,
                 cells = cells,
                 coupon = coupon,
                 items = items,
                 deeplink = deeplink)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                List::class.java, Coupon::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments are the thirteen properties, then the mask, then null for the marker
            // parameter; with bit 7 set, withBorder comes out false.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                imageUrl,
                btnLabel,
                titleTextColor,
                subtitleTextColor,
                backgroundColor,
                withBorder,
                productName,
                cells,
                coupon,
                items,
                deeplink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted in the same order as the options, and the writer's serializeNulls
        // setting decides whether null optional values appear.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("btnLabel")
        nullableStringAdapter.toJson(writer, value.btnLabel)
        writer.name("titleTextColor")
        nullableStringAdapter.toJson(writer, value.titleTextColor)
        writer.name("subtitleTextColor")
        nullableStringAdapter.toJson(writer, value.subtitleTextColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("withBorder")
        booleanAdapter.toJson(writer, value.withBorder)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("cells")
        nullableListOfCellAdapter.toJson(writer, value.cells)
        writer.name("coupon")
        nullableCouponAdapter.toJson(writer, value.coupon)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
