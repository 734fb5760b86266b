/*
 * Converts CartItemLayerInfo to and from a JSON object with Moshi, using one key per property.
 * Reading fills 21 locals from the stream and records in an int bitmask which optional keys
 * appeared. It then builds the object through the plain constructor if all of them appeared, or
 * otherwise through Kotlin's synthetic defaults constructor, which is looked up once by reflection
 * and cached, so absent keys get their declared defaults. Writing emits every key, handing each
 * value to a per-type adapter that is resolved from Moshi once, at construction. The type key is
 * the only one that must be present and non-null.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import fg.StringBuilderUtil

/**
 * Moshi is used only while the nested adapters are resolved below; it is not kept as a property.
 */
class CartItemLayerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemLayerInfo>() {
    /**
     * The index order here must match the when branches in fromJson and the mask bits they clear:
     * an optional key at index i clears bit i. Reordering this list alone would attach values to
     * the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type", "contrast", "brightness", "saturation", "filterId", "imageWidth", "imageHeight",
            "cropInfo", "text", "hint", "alignment", "textSize", "defaultTextSize", "color", "defaultColor",
            "family", "defaultFamily", "lineHeight", "fontUrl", "rotation", "imageUrl",
        )

    /**
     * Used only for type; a JSON null it yields is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The boxed Float class makes null representable. This adapter is shared by contrast,
     * brightness, saturation, textSize, defaultTextSize, lineHeight and rotation.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "contrast")

    /**
     * Shared by filterId, text, hint, alignment, family, defaultFamily, fontUrl and imageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filterId")

    /**
     * Shared by imageWidth and imageHeight; the boxed Int class lets them be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "imageWidth")

    private val nullableCartItemCropInfoAdapter: JsonAdapter<CartItemCropInfo?> =
        moshi.adapter(CartItemCropInfo::class.java, emptySet(), "cropInfo")

    /**
     * Shared by color and defaultColor.
     */
    private val nullableCartItemTextLayerColorInfoAdapter: JsonAdapter<CartItemTextLayerColorInfo?> =
        moshi.adapter(CartItemTextLayerColorInfo::class.java, emptySet(), "color")

    /**
     * Volatile so that a constructor stored by one thread is visible to the others. If two threads
     * miss at the same time, both do the lookup and the later store wins, with equal results.
     */
    @Volatile
    private var constructorRef: Constructor<CartItemLayerInfo>? = null

    override fun fromJson(reader: JsonReader): CartItemLayerInfo {
        var type: String? = null
        var contrast: Float? = null
        var brightness: Float? = null
        var saturation: Float? = null
        var filterId: String? = null
        var imageWidth: Int? = null
        var imageHeight: Int? = null
        var cropInfo: CartItemCropInfo? = null
        var text: String? = null
        var hint: String? = null
        var alignment: String? = null
        var textSize: Float? = null
        var defaultTextSize: Float? = null
        var color: CartItemTextLayerColorInfo? = null
        var defaultColor: CartItemTextLayerColorInfo? = null
        var family: String? = null
        var defaultFamily: String? = null
        var lineHeight: Float? = null
        var fontUrl: String? = null
        var rotation: Float? = null
        var imageUrl: String? = null
        // -1 sets all 32 bits. Each optional key read clears its own bit, from contrast at bit 1
        // through imageUrl at bit 20. Bit 0 (type) is never cleared. A bit still set later tells
        // the defaults constructor to use that parameter's declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for type fails here at once, while an absent key is
                    // caught only after the object ends. A repeated key overwrites the local, so
                    // the last occurrence wins.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    contrast = nullableFloatAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed as given rather than replaced by the default, which here is also
                    // null.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    brightness = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    saturation = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    filterId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    imageWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    imageHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    cropInfo = nullableCartItemCropInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    alignment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    textSize = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    defaultTextSize = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    color = nullableCartItemTextLayerColorInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    defaultColor = nullableCartItemTextLayerColorInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    family = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    defaultFamily = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    lineHeight = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    fontUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    rotation = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }

                20 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffe00001 is -1 with bits 1 through 20 cleared, meaning every optional key appeared, so
        // the ordinary constructor is enough. Example: input with only type and contrast leaves
        // the mask at 0xfffffffd, which differs, so the reflective branch runs with bits 2 through
        // 20 still set.
        if (mask == 0xffe00001.toInt()) {
            return CartItemLayerInfo(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                contrast = contrast,
                brightness = brightness,
                saturation = saturation,
                filterId = filterId,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                cropInfo = cropInfo,
                text = text,
                hint = hint,
                alignment = alignment,
                textSize = textSize,
                defaultTextSize = defaultTextSize,
                color = color,
                defaultColor = defaultColor,
                family = family,
                defaultFamily = defaultFamily,
                lineHeight = lineHeight,
                fontUrl = fontUrl,
                rotation = rotation,
                imageUrl = imageUrl,
            )
        } else {
            // The parameter list is the 21 property types, then a primitive int for the mask, then
            // the marker type. It must match the synthetic constructor Kotlin emits for a class
            // with defaults, or getDeclaredConstructor throws NoSuchMethodException. Adding or
            // reordering a property means updating this list, the newInstance arguments, the
            // options and the mask constants together.
            val localConstructor = this.constructorRef
                ?: (CartItemLayerInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    CartItemCropInfo::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    CartItemTextLayerColorInfo::class.java,
                    CartItemTextLayerColorInfo::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also({ this.constructorRef = it }))

            // The trailing null fills the marker parameter, and the mask's set bits choose which
            // arguments are ignored in favour of defaults. A missing type throws before the call
            // is made.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                contrast,
                brightness,
                saturation,
                filterId,
                imageWidth,
                imageHeight,
                cropInfo,
                text,
                hint,
                alignment,
                textSize,
                defaultTextSize,
                color,
                defaultColor,
                family,
                defaultFamily,
                lineHeight,
                fontUrl,
                rotation,
                imageUrl,
                mask,
                null,
            )
        }
    }

    /**
     * Emits all 21 keys in a fixed order whether or not their values are null. The nested adapters
     * receive the nulls, and whether those pairs appear in the output depends on the writer's null
     * handling.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CartItemLayerInfo?,
    ) {
        // A null top-level value is rejected; a caller that may pass null has to use nullSafe() on
        // this adapter, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("contrast")
        nullableFloatAdapter.toJson(writer, value.contrast)
        writer.name("brightness")
        nullableFloatAdapter.toJson(writer, value.brightness)
        writer.name("saturation")
        nullableFloatAdapter.toJson(writer, value.saturation)
        writer.name("filterId")
        nullableStringAdapter.toJson(writer, value.filterId)
        writer.name("imageWidth")
        nullableIntAdapter.toJson(writer, value.imageWidth)
        writer.name("imageHeight")
        nullableIntAdapter.toJson(writer, value.imageHeight)
        writer.name("cropInfo")
        nullableCartItemCropInfoAdapter.toJson(writer, value.cropInfo)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value.hint)
        writer.name("alignment")
        nullableStringAdapter.toJson(writer, value.alignment)
        writer.name("textSize")
        nullableFloatAdapter.toJson(writer, value.textSize)
        writer.name("defaultTextSize")
        nullableFloatAdapter.toJson(writer, value.defaultTextSize)
        writer.name("color")
        nullableCartItemTextLayerColorInfoAdapter.toJson(writer, value.color)
        writer.name("defaultColor")
        nullableCartItemTextLayerColorInfoAdapter.toJson(writer, value.defaultColor)
        writer.name("family")
        nullableStringAdapter.toJson(writer, value.family)
        writer.name("defaultFamily")
        nullableStringAdapter.toJson(writer, value.defaultFamily)
        writer.name("lineHeight")
        nullableFloatAdapter.toJson(writer, value.lineHeight)
        writer.name("fontUrl")
        nullableStringAdapter.toJson(writer, value.fontUrl)
        writer.name("rotation")
        nullableFloatAdapter.toJson(writer, value.rotation)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * 39 is the character length of the literal passed with it.
     */
    override fun toString(): String = StringBuilderUtil.build(39, "GeneratedJsonAdapter(CartItemLayerInfo)")
}
