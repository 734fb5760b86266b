/*
 * Makes a copy of a stored cart item design under new ids. It loads the design and gives each page
 * group and page new ids, copying each page's local cropped image along the way. It then builds a
 * new cart item through the catalog mapper and submits it. Last, it runs a sync step on the IO
 * dispatcher.
 */
package app.cart3

import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.log.UiHelpers
import java.util.UUID
import kotlinx.coroutines.withContext

suspend fun CartManager.updateCartItemPages(
    prevCartItem: CartItem,
    request: CartItemRequest,
    newCartItemId: String,
    timestampNotNull: Long,
) {
    val product = findProduct(prevCartItem.productId)
    val imageUri = request.imageUri

    // getOrThrow rethrows any failure from loading; a null result is reported below and then
    // rejected by requireNotNull, which throws IllegalArgumentException.
    val cartItemToUpdate = loadDesign(newCartItemId).getOrThrow()

    if (cartItemToUpdate == null) {
        UiHelpers.logAndReport("cartItemToUpdate is null", true)
    }

    val nonNullCartItemToUpdate = requireNotNull(cartItemToUpdate)

    val designInfo = nonNullCartItemToUpdate.designInfo
    // This local hides the parameter of the same name, which was used only to load the design.
    // Every new id has the form "<millis>_<uuid>", so ids made in the same millisecond still
    // differ.
    val newCartItemId = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()
    val newDesignInfoId = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()

    val newDesignPages = designInfo.pages.map { pageDesignInfo ->
        val newPageId = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()

        val newPages =
            pageDesignInfo.pages.map {
                // The old id is read before it is replaced because the image copy needs both the
                // old and the new id.
                val prevLocalImageId = it.getLocalImageId()
                val newLocalImageId = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()

                // The existing page objects are changed in place and returned, not copied.
                it.setLocalImageId(newLocalImageId)
                it.setImageId(System.currentTimeMillis().toString() + "_" + UUID.randomUUID())
                it.setDesignId(newDesignInfoId)

                // Copy the local images to the new version of the cart item
                copyLocalCroppedImageToNewCartItem(
                    newLocalImageId,
                    prevLocalImageId,
                    newDesignInfoId,
                    it,
                )

                it
            }

        pageDesignInfo.copy(id = newPageId, designId = newDesignInfoId, pages = newPages)
    }

    // Both casts throw ClassCastException if the managers are of other types.
    val mapper = catalogManager as CartItemMapper

    val cartItem = mapper.buildItem(
        newCartItemId,
        nonNullCartItemToUpdate.productId,
        nonNullCartItemToUpdate.width,
        nonNullCartItemToUpdate.height,
        nonNullCartItemToUpdate.currencySymbol,
        nonNullCartItemToUpdate.quantity,
        timestampNotNull,
        "cartItem",
        nonNullCartItemToUpdate.dpi,
        CartItemDesignInfoDomainModel(
            newDesignInfoId,
            newCartItemId,
            designInfo.quantity,
            designInfo.attributeIds,
            imageUri.toString(),
            newDesignPages,
        )
    )

    val repository = cartItemRepository as ApiRepository
    repository.submitOrder(cartItem)

    // syncBlock runs on the IO dispatcher, and this function suspends until it finishes.
    withContext(ioDispatcher) {
        syncBlock(
            newDesignPages,
            cartItem,
            product,
            nonNullCartItemToUpdate
        )
    }
}
