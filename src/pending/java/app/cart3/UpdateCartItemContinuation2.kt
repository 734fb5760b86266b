/*
 * Rebuilds an existing cart item from a new preview, with optional page and quantity overrides,
 * and pushes it through the repository and the update pipeline. It resolves the preview to a URI,
 * loads the stored item, and copies its design info with new pages and preview. It also refreshes
 * border limits and the unit price from the product. The steps are order-dependent: the stored
 * item must load before anything is built, and the repository calls and attribute save come before
 * the item update, which runs on the IO dispatcher.
 */
package app.cart3

import app.cart.BitmapPreview
import app.cart.CartItem
import app.cart.DesignPage
import app.cart.PreviewResult
import app.cart.UriPreview
import app.log.UiHelpers
import app.network2.ApiRepository
import app.ui.screens.getUnitPriceForQuantity
import kotlinx.coroutines.withContext

internal suspend fun CartManager.updateCartItemContinuation2(
    productId: String,
    previewImage: PreviewResult,
    cartItemId: String,
    overrideItems: List<DesignPage>?,
    overrideQuantity: Int?,
    title: String?,
    attributes: Map<String, String>,
) {
    val product = findProduct(productId)
    // A bitmap preview is uploaded first, so the upload happens even if loading the stored item
    // then fails.
    val previewUri = when (previewImage) {
        is BitmapPreview -> uploadBitmap(previewImage.bitmap, "customItemPreview", "CustomItemPreview")
        is UriPreview -> previewImage.uri
    }
    val cartItemResult = loadDesign(cartItemId)
    if (cartItemResult.unwrap() == null) {
        UiHelpers.logAndReport("cartItemToUpdate is null", true)
    }
    // After the report above, a null design still throws IllegalArgumentException here.
    val cartItemToUpdate = requireNotNull(cartItemResult.unwrap())

    val designInfo = cartItemToUpdate.designInfo
    // Only null falls back to the stored pages; an empty override list replaces them with no
    // pages.
    val items = overrideItems ?: designInfo.pages
    val overriddenQuantity = overrideQuantity ?: cartItemToUpdate.quantity


    val newDesignInfo = designInfo.copy(
        checkoutId = cartItemId,
        previewUri = previewUri.toString(),
        pages = items.map { imageInfos: DesignPage ->
            imageInfos.copy(items = imageInfos.items.map {
                // setDesignId is called for its effect on each item, and the same item object is
                // returned, so the new pages hold the original items.
                it.setDesignId(
                    designInfo.id
                )
                it
            })
        }
    )


    // With no borders on the product, all eight limits below become 0.0.
    val outerFloor = product.specs.borders?.outer
    val innerFloor = product.specs.borders?.inner

    val minOuterBorderStart = outerFloor?.minStart ?: 0.0
    val minOuterBorderEnd = outerFloor?.minEnd ?: 0.0
    val maxOuterBorderStart = outerFloor?.maxStart ?: 0.0
    val maxOuterBorderEnd = outerFloor?.maxEnd ?: 0.0
    val minInnerBorderStart = innerFloor?.minStart ?: 0.0
    val minInnerBorderEnd = innerFloor?.minEnd ?: 0.0
    val maxInnerBorderStart = innerFloor?.maxStart ?: 0.0
    val maxInnerBorderEnd = innerFloor?.maxEnd ?: 0.0

    // Priced from the resolved quantity, so an override of 10 takes the price tier for 10, not the
    // stored quantity's.
    val unitPrice = product.getUnitPriceForQuantity(quantity = overriddenQuantity)

    val print = cartItemToUpdate.run {
        copy(
            designInfo = newDesignInfo,
            productId = product.id,
            productLabel = product.label.text,
            printWidth = cartItemToUpdate.printWidth,
            printHeight = cartItemToUpdate.printHeight,
            outerMinStart = minOuterBorderStart,
            outerMinEnd = minOuterBorderEnd,
            outerMaxStart = maxOuterBorderStart,
            outerMaxEnd = maxOuterBorderEnd,
            innerMinStart = minInnerBorderStart,
            innerMinEnd = minInnerBorderEnd,
            innerMaxStart = maxInnerBorderStart,
            innerMaxEnd = maxInnerBorderEnd,
            unitPrice = unitPrice,
            quantity = overriddenQuantity,
            rotation = cartItemToUpdate.rotation,
            bleedSize = product.specs.bleedSize,
            sortIndex = cartItemToUpdate.sortIndex,
            title = title
        )
    }

    (cartItemRepository as ApiRepository).fetchItemById<List<CartItem>>(cartItemId)
    (cartItemRepository as ApiRepository).submitOrder(print)
    // An empty map falls back to the stored item's attributes as name-to-value pairs; if a name
    // repeats, associate keeps the last value.
    val newAttributes =
        if (attributes.isEmpty()) cartItemToUpdate.toAttributes()
            .associate { it.name to it.value } else attributes
    // The key passed is the design info id, which the copy above keeps from the stored design, not
    // the cartItemId parameter.
    saveDesignInfo(
        cartItemId = print.designInfo.id, remoteAttributes = newAttributes
    )

    withContext(ioDispatcher) {
        // Receives the resolved page list (items), not the copies inside newDesignInfo; this
        // suspends until the update finishes.
        runCartItemUpdate(
            previewResults = items,
            productId = productId,
            product = product,
            overriddenQuantity = overriddenQuantity,
            print = print,
            cartItemToUpdate = cartItemToUpdate,
            title = title
        )
    }
}
