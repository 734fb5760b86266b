/*
 * Converts between JSON objects and RemoteConfigDomainModel with Moshi's streaming API. fromJson
 * reads the object's keys in any order into one local per property, matching each key by its index
 * in options and passing the value to a small set of shared type adapters. It builds the model
 * only after the object has closed. Five properties, four strings and one long, are required, and
 * the read fails when they are missing or null; every other property is nullable and stays null
 * when its key is absent. toJson writes every property back under the same JSON key names that
 * options uses, so fromJson can read its output again.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class RemoteConfigDomainModelJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigDomainModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches in fromJson. Several JSON keys differ from the property names:
     * "maxCartPrice" fills cartLimit, "termsOfUseURL" fills termsOfUseUrl,
     * "upscaleAllowedProductId" fills upscaleAllowedProductIds, and "pelteRexShowOutOfCropZone"
     * fills pelteRexOutOfCropZone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultProductId", "logInterval", "termsOfUseURL",
    "privacyPolicyURL", "minSupportedVersion", "minRecommendedVersion", "maxCartPrice", "maxCartItem",
    "postPickupSurveyURL", "feedConfigurations", "googlePay", "galleryMemories",
    "fillFitProductGroupIds", "plancheContact", "gardeviaBeforeCart", "gardeviaFromCart",
    "productPageCrossSell", "crmServiceEnabled", "pelteRex", "pelteRexCache",
    "pelteRexCleanCache", "upscale", "upscaleDpiMinPercentage", "upscaleDpiMaxPercentage",
    "upscaleAllowedProductId", "pelteRexShowOutOfCropZone", "pelteRexLoadingScreen")

    /**
     * Shared by the four required string fields: defaultProductId, termsOfUseUrl, privacyPolicyURL
     * and postPickupSurveyUrl.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
            "defaultProductId")

    /**
     * Uses the primitive long type and is used only for the required logInterval; optional whole
     * numbers go through nullableLongAdapter.
     */
    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType,
            emptySet(), "logInterval")

    /**
     * Shared by the five optional whole-number fields: the two version bounds, maxCartItem and the
     * two upscale DPI percentages.
     */
    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType,
            emptySet(), "minSupportedVersion")

    private val nullableDoubleAdapter: JsonAdapter<kotlin.Double?> = moshi.adapter(kotlin.Double::class.javaObjectType,
            emptySet(), "cartLimit")

    private val nullableFeedConfigurationItemAdapter: JsonAdapter<FeedConfigurationItem?> =
            moshi.adapter(FeedConfigurationItem::class.java, emptySet(), "feedConfigurations")

    /**
     * Shared by every optional flag in the model, from googlePay through pelteRexLoadingScreen.
     */
    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
            moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "googlePay")

    /**
     * Built from a parameterized List of String type so that the element type is known when
     * reading; used for both fillFitProductGroupIds and upscaleAllowedProductIds.
     */
    private val nullableListOfStringAdapter: JsonAdapter<kotlin.collections.List<kotlin.String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, kotlin.String::class.java),
            emptySet(), "fillFitProductGroupIds")

    private val nullableProductPageCrossSellAdapter: JsonAdapter<ProductPageCrossSell?> =
            moshi.adapter(ProductPageCrossSell::class.java, emptySet(), "productPageCrossSell")

    /**
     * Reading through this delegate means that the nested object's own defaults apply, so a nested
     * object with no keys becomes 0 and 0.
     */
    private val nullablePelteRexCleanCacheConfigAdapter: JsonAdapter<PelteRexCleanCacheConfig?> =
            moshi.adapter(PelteRexCleanCacheConfig::class.java, emptySet(), "pelteRexCleanCache")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("RemoteConfigDomainModel").append(')')
            }

    /**
     * Each branch assigns its local, so a key that repeats keeps its last value; required checks
     * wait until the end so that key order does not matter.
     */
    public override fun fromJson(reader: JsonReader): RemoteConfigDomainModel {
        reader.beginObject()
        // Every local starts as null, so after the loop null means "never seen" for required
        // fields and "absent or JSON null" for optional ones.
        var defaultProductId: kotlin.String? = null
        var logInterval: kotlin.Long? = null
        var termsOfUseUrl: kotlin.String? = null
        var privacyPolicyURL: kotlin.String? = null
        var minSupportedVersion: kotlin.Long? = null
        var minRecommendedVersion: kotlin.Long? = null
        var cartLimit: kotlin.Double? = null
        var maxCartItem: kotlin.Long? = null
        var postPickupSurveyUrl: kotlin.String? = null
        var feedConfigurations: FeedConfigurationItem? = null
        var googlePay: kotlin.Boolean? = null
        var galleryMemories: kotlin.Boolean? = null
        var fillFitProductGroupIds: kotlin.collections.List<kotlin.String>? = null
        var plancheContact: kotlin.Boolean? = null
        var gardeviaBeforeCart: kotlin.Boolean? = null
        var gardeviaFromCart: kotlin.Boolean? = null
        var productPageCrossSell: ProductPageCrossSell? = null
        var crmServiceEnabled: kotlin.Boolean? = null
        var pelteRex: kotlin.Boolean? = null
        var pelteRexCache: kotlin.Boolean? = null
        var pelteRexCleanCache: PelteRexCleanCacheConfig? = null
        var upscale: kotlin.Boolean? = null
        var upscaleDpiMinPercentage: kotlin.Long? = null
        var upscaleDpiMaxPercentage: kotlin.Long? = null
        var upscaleAllowedProductIds: kotlin.collections.List<kotlin.String>? = null
        var pelteRexShowOutOfCropZone: kotlin.Boolean? = null
        var pelteRexLoadingScreen: kotlin.Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present but null fails at once with unexpectedNull, which
                // is a different error from the missingProperty raised later for an absent key.
                0 -> defaultProductId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultProductId",
                        "defaultProductId", reader)
                1 -> logInterval = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logInterval", "logInterval",
                        reader)
                // The error reports the property name termsOfUseUrl along with the JSON key
                // termsOfUseURL, so messages show both spellings.
                2 -> termsOfUseUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsOfUseUrl",
                        "termsOfUseURL", reader)
                3 -> privacyPolicyURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyPolicyURL",
                        "privacyPolicyURL", reader)
                // Optional numbers are stored as read, with no null check, so an explicit null and
                // a missing key give the same result.
                4 -> minSupportedVersion = this.nullableLongAdapter.fromJson(reader)
                5 -> minRecommendedVersion = this.nullableLongAdapter.fromJson(reader)
                6 -> cartLimit = this.nullableDoubleAdapter.fromJson(reader)
                7 -> maxCartItem = this.nullableLongAdapter.fromJson(reader)
                // Required like the first four keys, even though it sits among the optional ones
                // in options.
                8 -> postPickupSurveyUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPickupSurveyUrl",
                        "postPickupSurveyURL", reader)
                // Whatever the FeedConfigurationItem adapter that Moshi supplies returns is stored
                // unchanged; this adapter adds no checks of its own.
                9 -> feedConfigurations = this.nullableFeedConfigurationItemAdapter.fromJson(reader)
                10 -> googlePay = this.nullableBooleanAdapter.fromJson(reader)
                11 -> galleryMemories = this.nullableBooleanAdapter.fromJson(reader)
                12 -> fillFitProductGroupIds = this.nullableListOfStringAdapter.fromJson(reader)
                13 -> plancheContact = this.nullableBooleanAdapter.fromJson(reader)
                14 -> gardeviaBeforeCart = this.nullableBooleanAdapter.fromJson(reader)
                15 -> gardeviaFromCart = this.nullableBooleanAdapter.fromJson(reader)
                16 -> productPageCrossSell =
                        this.nullableProductPageCrossSellAdapter.fromJson(reader)
                17 -> crmServiceEnabled = this.nullableBooleanAdapter.fromJson(reader)
                18 -> pelteRex = this.nullableBooleanAdapter.fromJson(reader)
                19 -> pelteRexCache = this.nullableBooleanAdapter.fromJson(reader)
                // The nested object is parsed by the PelteRexCleanCacheConfig adapter, which
                // applies its zero defaults for inner keys that are absent.
                20 -> pelteRexCleanCache = this.nullablePelteRexCleanCacheConfigAdapter.fromJson(reader)
                21 -> upscale = this.nullableBooleanAdapter.fromJson(reader)
                22 -> upscaleDpiMinPercentage = this.nullableLongAdapter.fromJson(reader)
                23 -> upscaleDpiMaxPercentage = this.nullableLongAdapter.fromJson(reader)
                24 -> upscaleAllowedProductIds = this.nullableListOfStringAdapter.fromJson(reader)
                25 -> pelteRexShowOutOfCropZone = this.nullableBooleanAdapter.fromJson(reader)
                26 -> pelteRexLoadingScreen = this.nullableBooleanAdapter.fromJson(reader)
                else -> {}
            }
        }
        // endObject must come before construction, so that the reader is positioned after this
        // object even when a later required check throws.
        reader.endObject()
        // Required values are checked in argument order, so an object holding only logInterval
        // fails on defaultProductId first. The local read from pelteRexShowOutOfCropZone goes to
        // the pelteRexOutOfCropZone parameter.
        return RemoteConfigDomainModel(
                defaultProductId = defaultProductId ?: throw Util.missingProperty("defaultProductId",
                        "defaultProductId", reader),
                logInterval = logInterval ?: throw Util.missingProperty("logInterval", "logInterval", reader),
                termsOfUseUrl = termsOfUseUrl ?: throw Util.missingProperty("termsOfUseUrl", "termsOfUseURL", reader
                        ),
                privacyPolicyURL = privacyPolicyURL ?: throw Util.missingProperty("privacyPolicyURL",
                        "privacyPolicyURL", reader),
                minSupportedVersion = minSupportedVersion,
                minRecommendedVersion = minRecommendedVersion,
                cartLimit = cartLimit,
                maxCartItem = maxCartItem,
                postPickupSurveyUrl = postPickupSurveyUrl ?: throw Util.missingProperty("postPickupSurveyUrl",
                        "postPickupSurveyURL", reader),
                feedConfigurations = feedConfigurations,
                googlePay = googlePay,
                galleryMemories = galleryMemories,
                fillFitProductGroupIds = fillFitProductGroupIds,
                plancheContact = plancheContact,
                gardeviaBeforeCart = gardeviaBeforeCart,
                gardeviaFromCart = gardeviaFromCart,
                productPageCrossSell = productPageCrossSell,
                crmServiceEnabled = crmServiceEnabled,
                pelteRex = pelteRex,
                pelteRexCache = pelteRexCache,
                pelteRexCleanCache = pelteRexCleanCache,
                upscale = upscale,
                upscaleDpiMinPercentage = upscaleDpiMinPercentage,
                upscaleDpiMaxPercentage = upscaleDpiMaxPercentage,
                upscaleAllowedProductIds = upscaleAllowedProductIds,
                pelteRexOutOfCropZone = pelteRexShowOutOfCropZone,
                pelteRexLoadingScreen = pelteRexLoadingScreen
                )
    }

    /**
     * Rejects a null model instead of writing JSON null; callers that need nullable output must
     * wrap the adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: RemoteConfigDomainModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Whether a null optional value appears as
        // a JSON null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("defaultProductId")
        this.stringAdapter.toJson(writer, value.defaultProductId)
        writer.name("logInterval")
        this.longAdapter.toJson(writer, value.logInterval)
        writer.name("termsOfUseURL")
        this.stringAdapter.toJson(writer, value.termsOfUseUrl)
        writer.name("privacyPolicyURL")
        this.stringAdapter.toJson(writer, value.privacyPolicyURL)
        writer.name("minSupportedVersion")
        this.nullableLongAdapter.toJson(writer, value.minSupportedVersion)
        writer.name("minRecommendedVersion")
        this.nullableLongAdapter.toJson(writer, value.minRecommendedVersion)
        // Writing cartLimit under this key, and not under its property name, keeps the output
        // readable by fromJson's options.
        writer.name("maxCartPrice")
        this.nullableDoubleAdapter.toJson(writer, value.cartLimit)
        writer.name("maxCartItem")
        this.nullableLongAdapter.toJson(writer, value.maxCartItem)
        writer.name("postPickupSurveyURL")
        this.stringAdapter.toJson(writer, value.postPickupSurveyUrl)
        writer.name("feedConfigurations")
        this.nullableFeedConfigurationItemAdapter.toJson(writer, value.feedConfigurations)
        writer.name("googlePay")
        this.nullableBooleanAdapter.toJson(writer, value.googlePay)
        writer.name("galleryMemories")
        this.nullableBooleanAdapter.toJson(writer, value.galleryMemories)
        writer.name("fillFitProductGroupIds")
        this.nullableListOfStringAdapter.toJson(writer, value.fillFitProductGroupIds)
        writer.name("plancheContact")
        this.nullableBooleanAdapter.toJson(writer, value.plancheContact)
        writer.name("gardeviaBeforeCart")
        this.nullableBooleanAdapter.toJson(writer, value.gardeviaBeforeCart)
        writer.name("gardeviaFromCart")
        this.nullableBooleanAdapter.toJson(writer, value.gardeviaFromCart)
        writer.name("productPageCrossSell")
        this.nullableProductPageCrossSellAdapter.toJson(writer, value.productPageCrossSell)
        writer.name("crmServiceEnabled")
        this.nullableBooleanAdapter.toJson(writer, value.crmServiceEnabled)
        writer.name("pelteRex")
        this.nullableBooleanAdapter.toJson(writer, value.pelteRex)
        writer.name("pelteRexCache")
        this.nullableBooleanAdapter.toJson(writer, value.pelteRexCache)
        writer.name("pelteRexCleanCache")
        this.nullablePelteRexCleanCacheConfigAdapter.toJson(writer, value.pelteRexCleanCache)
        writer.name("upscale")
        this.nullableBooleanAdapter.toJson(writer, value.upscale)
        writer.name("upscaleDpiMinPercentage")
        this.nullableLongAdapter.toJson(writer, value.upscaleDpiMinPercentage)
        writer.name("upscaleDpiMaxPercentage")
        this.nullableLongAdapter.toJson(writer, value.upscaleDpiMaxPercentage)
        // The singular JSON key must match the entry in options, or values written here would be
        // skipped as unknown when read back.
        writer.name("upscaleAllowedProductId")
        this.nullableListOfStringAdapter.toJson(writer, value.upscaleAllowedProductIds)
        // Written under the JSON key with "Show" in it, taken from the property
        // pelteRexOutOfCropZone, to mirror the rename done in fromJson.
        writer.name("pelteRexShowOutOfCropZone")
        this.nullableBooleanAdapter.toJson(writer, value.pelteRexOutOfCropZone)
        writer.name("pelteRexLoadingScreen")
        this.nullableBooleanAdapter.toJson(writer, value.pelteRexLoadingScreen)
        writer.endObject()
        }
}
