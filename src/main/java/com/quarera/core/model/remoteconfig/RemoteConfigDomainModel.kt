package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The non-nullable fields without defaults (defaultProductId, logInterval, termsOfUseUrl,
 * privacyPolicyURL, postPickupSurveyUrl) must be present and non-null, or parsing throws. Nullable
 * fields become null when absent. JSON key names differ from some property names: maxCartPrice
 * fills cartLimit, and pelteRexShowOutOfCropZone fills pelteRexOutOfCropZone.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfigDomainModel(
  @Json(name = "defaultProductId")
  val defaultProductId: String,

  @Json(name = "logInterval")
  val logInterval: Long,

  @Json(name = "termsOfUseURL")
  val termsOfUseUrl: String,

  @Json(name = "privacyPolicyURL")
  val privacyPolicyURL: String,

  @Json(name = "minSupportedVersion")
  val minSupportedVersion: Long?,

  @Json(name = "minRecommendedVersion")
  val minRecommendedVersion: Long?,

  @Json(name = "maxCartPrice")
  val cartLimit: Double?,

  @Json(name = "maxCartItem")
  val maxCartItem: Long?,

  @Json(name = "postPickupSurveyURL")
  val postPickupSurveyUrl: String,

  @Json(name = "feedConfigurations")
  val feedConfigurations: FeedConfigurationItem?,

  @Json(name = "googlePay")
  val googlePay: Boolean?,

  @Json(name = "galleryMemories")
  val galleryMemories: Boolean?,

  @Json(name = "fillFitProductGroupIds")
  val fillFitProductGroupIds: List<String>?,

  @Json(name = "plancheContact")
  val plancheContact: Boolean?,

  @Json(name = "gardeviaBeforeCart")
  val gardeviaBeforeCart: Boolean?,

  @Json(name = "gardeviaFromCart")
  val gardeviaFromCart: Boolean?,

  @Json(name = "productPageCrossSell")
  val productPageCrossSell: ProductPageCrossSell?,

  @Json(name = "crmServiceEnabled")
  val crmServiceEnabled: Boolean?,

  @Json(name = "pelteRex")
  val pelteRex: Boolean?,

  @Json(name = "pelteRexCache")
  val pelteRexCache: Boolean?,

  @Json(name = "pelteRexCleanCache")
  val pelteRexCleanCache: PelteRexCleanCacheConfig?,

  @Json(name = "upscale")
  val upscale: Boolean?,

  @Json(name = "upscaleDpiMinPercentage")
  val upscaleDpiMinPercentage: Long?,

  @Json(name = "upscaleDpiMaxPercentage")
  val upscaleDpiMaxPercentage: Long?,

  @Json(name = "upscaleAllowedProductId")
  val upscaleAllowedProductIds: List<String>?,

  @Json(name = "pelteRexShowOutOfCropZone")
  val pelteRexOutOfCropZone: Boolean?,

  @Json(name = "pelteRexLoadingScreen")
  val pelteRexLoadingScreen: Boolean?
)
