/*
 * Describes the content of one block: a required title and optional display strings such as
 * subtitle, image URL, button label, colors, product name and deeplink. It also holds optional
 * cells, coupon and item lists, plus a border flag that defaults to false.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "btnLabel") val btnLabel: String?,
    @Json(name = "titleTextColor") val titleTextColor: String?,
    @Json(name = "subtitleTextColor") val subtitleTextColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "withBorder") val withBorder: Boolean = false,
    @Json(name = "productName") val productName: String?,
    @Json(name = "cells") val cells: List<Cell>?,
    @Json(name = "coupon") val coupon: Coupon?,
    @Json(name = "items") val items: List<Item>?,
    @Json(name = "deeplink") val deeplink: String?,
)
