/*
 * Describes one GardeViaItem as a JSON record: itemId, productId and three Boolean flags are
 * non-null, while hasOutOfCropZoneOfInterest, faces (a CartItemInfo.FacesInfo) and isUpscalable
 * have nullable types.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GardeViaItem(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "isLowQuality") val isLowQuality: Boolean,
    @Json(name = "isSquareConversion") val isSquareConversion: Boolean,
    @Json(name = "hasUserExceededZoomThreshold") val hasUserExceededZoomThreshold: Boolean,
    @Json(name = "hasOutOfCropZoneOfInterest") val hasOutOfCropZoneOfInterest: Boolean?,
    @Json(name = "faces") val faces: CartItemInfo.FacesInfo?,
    @Json(name = "isUpscalable") val isUpscalable: Boolean?,
)
