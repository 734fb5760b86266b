package com.quarera.core.model.cart

import cropmode.FitMode
import ratio.Ratio

/**
 * A cart item as the cart list's model builder (app.log.UiHelpers.buildCartItemModel) reads it: the
 * product and price, the print's size in pixels with its bleed and safe margins, its resolution
 * rules and the design [project]. Written from that caller; app.cart.CartItemDomainModel, the cart
 * store's item, has none of these print fields.
 */
data class CartItemDomainModel(
    val id: String,
    val name: String,
    val quantity: Int,
    val price: Double,
    val currency: String,
    val productCode: String,
    val project: CartItemProjectDomainModel,
    val printWidth: Int,
    val printHeight: Int,
    val bleedLeft: Int,
    val bleedTop: Int,
    val bleedRight: Int,
    val bleedBottom: Int,
    val safeLeft: Int,
    val safeTop: Int,
    val safeRight: Int,
    val safeBottom: Int,
    val resolutionScale: Double,
    val minResolution: Int,
    val supportsEnhancement: Boolean,
    val isEditingLocked: Boolean,
    val selectedFitMode: FitMode?,
    val enhancementSelected: Boolean?,
) {
    /** A ready-made design: the project is a rendered image, with no pages to place a photo on. */
    fun isReadyMade(): Boolean = project.pages.isEmpty()
    fun isPrint(): Boolean = productCode.startsWith("print")
    fun isCanvas(): Boolean = productCode.contains("canvas")
    fun isPoster(): Boolean = productCode.contains("poster")
    fun isDigital(): Boolean = productCode.contains("digital")
    fun fitMode(): FitMode? = selectedFitMode
    fun isEnhancementSelected(): Boolean? = enhancementSelected
}

/** The item's design: its rendered image ([imageUrl], for a ready-made design) and its pages. */
data class CartItemProjectDomainModel(
    val imageUrl: String?,
    val pages: List<CartItemPageDomainModel>,
)

data class CartItemPageDomainModel(
    val layers: List<CartItemPageLayerDomainModel>,
)

sealed interface CartItemPageLayerDomainModel {
    /** A photo layer; the asset carries its place on the page. */
    data class AssetLayerDomainModelWithPositionDomainModel(
        val asset: CartItemAssetDomainModel,
    ) : CartItemPageLayerDomainModel
}

/** The photo of a layer: its image ([url], size in pixels), placement, crop [position] and adjustments. */
data class CartItemAssetDomainModel(
    val id: String,
    val url: String?,
    val width: Int?,
    val height: Int?,
    val fitMode: FitMode,
    val position: CartItemAssetPositionDomainModel?,
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
)

/** The crop rectangle in image pixels: its top-left corner and size. */
data class CartItemAssetPositionDomainModel(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    fun ratio(): Ratio = Ratio(width, height)
}
