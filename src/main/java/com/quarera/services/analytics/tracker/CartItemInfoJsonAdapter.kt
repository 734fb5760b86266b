/*
 * Converts CartItemInfo objects to and from JSON objects with Moshi. Eighteen JSON keys are
 * matched by their position in the options table. fromJson collects each value into a nullable
 * local, checks the required ones after the closing brace, and builds the object in one
 * constructor call. Nested values are read and written by adapters taken from the Moshi instance
 * passed to the constructor, so that instance must be able to supply adapters for
 * CartItemDesignInfo, CartItemCropInfo, CartItemDpiInfo and CartItemWarnings. toJson writes the
 * same eighteen keys in the table's order, and the JSON key "dpi" maps to the dpiInfo property in
 * both directions.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CartItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemInfo>() {
    /**
     * Key order matters here. selectName returns the position of the matched key, and the branches
     * in fromJson are numbered against those positions, so inserting or reordering a key means
     * renumbering every later branch. Position 15 holds "dpi", not "dpiInfo".
     */
    private val options: Options =
        Options.of(
            "productId",
            "cartItemId",
            "designInfo",
            "productSizeMin",
            "productSizeMax",
            "productName",
            "cropInfo",
            "cropMode",
            "isCustomCrop",
            "price",
            "currency",
            "quantity",
            "imageWidth",
            "imageHeight",
            "origin",
            "dpi",
            "warnings",
            "boost"
        )

    /**
     * Shared by all five required string fields (productId, cartItemId, productName, currency,
     * origin) for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "productId"
        )

    private val cartItemDesignInfoAdapter: JsonAdapter<CartItemDesignInfo> =
        moshi.adapter(
            CartItemDesignInfo::class.java,
            setOf(),
            "designInfo"
        )

    /**
     * Primitive float adapter shared by productSizeMin, productSizeMax and price.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            setOf(),
            "productSizeMin"
        )

    /**
     * The declared nullable type lets cropInfo be absent or null in the input without any error.
     */
    private val nullableCartItemCropInfoAdapter: JsonAdapter<CartItemCropInfo?> =
        moshi.adapter(
            CartItemCropInfo::class.java,
            setOf(),
            "cropInfo"
        )

    /**
     * Uses the same String lookup as stringAdapter, but its results are stored without a null
     * check. It serves both cropMode and boost.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "cropMode"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            setOf(),
            "isCustomCrop"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(),
            "quantity"
        )

    /**
     * The boxed Int type means a JSON null reads as null instead of failing. Shared by imageWidth
     * and imageHeight.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            setOf(),
            "imageWidth"
        )

    /**
     * Handles the value stored under the JSON key "dpi". When that key is absent or null, dpiInfo
     * stays null.
     */
    private val nullableCartItemDpiInfoAdapter: JsonAdapter<CartItemInfo.CartItemDpiInfo?> =
        moshi.adapter(
            CartItemInfo.CartItemDpiInfo::class.java,
            setOf(),
            "dpiInfo"
        )

    private val nullableCartItemWarningsAdapter: JsonAdapter<CartItemInfo.CartItemWarnings?> =
        moshi.adapter(
            CartItemInfo.CartItemWarnings::class.java,
            setOf(),
            "warnings"
        )

    /**
     * Capacity 34 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 12
     * for "CartItemInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CartItemInfo").append(')')
    }

    /**
     * Reads one JSON object. Each field has a nullable local that stays null until its key is
     * seen. A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CartItemInfo {
        reader.beginObject()
        var productId: String? = null
        var cartItemId: String? = null
        var designInfo: CartItemDesignInfo? = null
        var productSizeMin: Float? = null
        var productSizeMax: Float? = null
        var productName: String? = null
        var cropInfo: CartItemCropInfo? = null
        var cropMode: String? = null
        var isCustomCrop: Boolean? = null
        var price: Float? = null
        var currency: String? = null
        var quantity: Int? = null
        var imageWidth: Int? = null
        var imageHeight: Int? = null
        var origin: String? = null
        var dpiInfo: CartItemInfo.CartItemDpiInfo? = null
        var warnings: CartItemInfo.CartItemWarnings? = null
        var boost: String? = null
        // Runs until the object's closing brace, so the order of keys in the input does not
        // matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field rejects an explicit JSON null right away with an exception
                // naming the field, instead of storing it.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )

                1 -> cartItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cartItemId",
                    "cartItemId",
                    reader
                )

                2 -> designInfo = cartItemDesignInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "designInfo",
                    "designInfo",
                    reader
                )

                3 -> productSizeMin = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productSizeMin",
                    "productSizeMin",
                    reader
                )

                4 -> productSizeMax = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productSizeMax",
                    "productSizeMax",
                    reader
                )

                5 -> productName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productName",
                    "productName",
                    reader
                )

                // Optional fields accept both null and absence. Either way the local stays null
                // and the constructor receives null.
                6 -> cropInfo = nullableCartItemCropInfoAdapter.fromJson(reader)
                7 -> cropMode = nullableStringAdapter.fromJson(reader)
                8 -> isCustomCrop = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isCustomCrop",
                    "isCustomCrop",
                    reader
                )

                9 -> price = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "price",
                    "price",
                    reader
                )

                10 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currency",
                    "currency",
                    reader
                )

                11 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )

                12 -> imageWidth = nullableIntAdapter.fromJson(reader)
                13 -> imageHeight = nullableIntAdapter.fromJson(reader)
                14 -> origin = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "origin",
                    "origin",
                    reader
                )

                // The key "dpi" lands in the dpiInfo local.
                15 -> dpiInfo = nullableCartItemDpiInfoAdapter.fromJson(reader)
                16 -> warnings = nullableCartItemWarningsAdapter.fromJson(reader)
                17 -> boost = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, skipName drops the name and skipValue consumes its whole
                    // value, including nested objects or arrays, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader is positioned after this object
        // when the method returns.
        reader.endObject()
        // Missing required keys are detected only here, after the whole object is read, and the
        // checks run in argument order. For example, input lacking only "origin" fails with
        // missingProperty for origin, while the absent optional fields simply pass through as
        // null.
        return CartItemInfo(
            productId = productId ?: throw missingProperty("productId", "productId", reader),
            cartItemId = cartItemId ?: throw missingProperty("cartItemId", "cartItemId", reader),
            designInfo = designInfo ?: throw missingProperty("designInfo", "designInfo", reader),
            productSizeMin = productSizeMin ?: throw missingProperty(
                "productSizeMin",
                "productSizeMin",
                reader
            ),
            productSizeMax = productSizeMax ?: throw missingProperty(
                "productSizeMax",
                "productSizeMax",
                reader
            ),
            productName = productName ?: throw missingProperty("productName", "productName", reader),
            cropInfo = cropInfo,
            cropMode = cropMode,
            isCustomCrop = isCustomCrop ?: throw missingProperty(
                "isCustomCrop",
                "isCustomCrop",
                reader
            ),
            price = price ?: throw missingProperty("price", "price", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            origin = origin ?: throw missingProperty("origin", "origin", reader),
            dpiInfo = dpiInfo,
            warnings = warnings,
            boost = boost
        )
    }

    /**
     * Refuses a null value_. A caller that needs a JSON null has to wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CartItemInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("cartItemId")
        stringAdapter.toJson(writer, value_.cartItemId)
        writer.name("designInfo")
        cartItemDesignInfoAdapter.toJson(writer, value_.designInfo)
        writer.name("productSizeMin")
        floatAdapter.toJson(writer, value_.productSizeMin)
        writer.name("productSizeMax")
        floatAdapter.toJson(writer, value_.productSizeMax)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("cropInfo")
        // Nullable fields are handed to the writer as null rather than skipped here. Whether their
        // keys then appear depends on the writer's null-serialization setting.
        nullableCartItemCropInfoAdapter.toJson(writer, value_.cropInfo)
        writer.name("cropMode")
        nullableStringAdapter.toJson(writer, value_.cropMode)
        writer.name("isCustomCrop")
        booleanAdapter.toJson(writer, value_.isCustomCrop)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("imageWidth")
        nullableIntAdapter.toJson(writer, value_.imageWidth)
        writer.name("imageHeight")
        nullableIntAdapter.toJson(writer, value_.imageHeight)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        // The key written is "dpi", matching what fromJson reads into dpiInfo, so the output reads
        // back through this adapter.
        writer.name("dpi")
        nullableCartItemDpiInfoAdapter.toJson(writer, value_.dpiInfo)
        writer.name("warnings")
        nullableCartItemWarningsAdapter.toJson(writer, value_.warnings)
        writer.name("boost")
        nullableStringAdapter.toJson(writer, value_.boost)
        writer.endObject()
    }
}
