/*
 * Rebuilds cart contents from a past order: the order is fetched by number, and each of its items
 * becomes either catalog page items or uploaded images. Progress is reported on the main
 * dispatcher after each order item. Of the fetch failures, only an UnexpectedError reaches the
 * user, as an error message.
 */
package app.cart3

import app.response.ApiError
import app.response.SuccessResult
import app.response.UnexpectedError
import app.order.domain.OrderDetailsCrop
import sq.CropMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CartManager.reorder(orderNumber: String): Unit = coroutineScope {
    // Pending details are cleared before the fetch, so the run starts empty even when the fetch
    // then fails.
    pendingDetails.clear()

    when (val result = designRepository.getOrder(orderNumber)) {
        is SuccessResult -> {
            result.data.items.let { items ->
                val totalItems = items.size
                // currentItem counts layouts and catalog pages, not order items, so it can pass
                // totalItems. For example, one item with 3 pages gives 3 * 100 / 1 = 300, which
                // the cap below cuts to 100.
                var currentItem = 0
                val source = "reorder"
                items.map { item ->
                    val productId = item.productId
                    val catalogItems = item.pages
                    val layoutId = item.designId
                    when {
                        // A design id takes priority, so such an item is built whole by
                        // createPageItems and its pages are not uploaded one by one.
                        // requireNotNull throws IllegalArgumentException if productPageId is
                        // missing.
                        layoutId != null -> { // is CatalogLayout
                            currentItem++
                            val catalogPageId = requireNotNull(item.productPageId)
                            val preview = item.previewUrl

                            createPageItems(
                                productId = productId,
                                layoutId = layoutId,
                                catalogPageId = catalogPageId,
                                preview = preview,
                                catalogItems = catalogItems,
                                quantity = item.quantity,
                            )
                        }

                        catalogItems != null -> {
                            catalogItems.forEach { page ->
                                currentItem++
                                val layer = page.layers.first()
                                // A page with no crop is skipped but has already been counted.
                                // first() throws NoSuchElementException if a page has no layers.
                                val crop = layer.crop ?: return@forEach
                                val colors = layer.color

                                val width = layer.width.toString()
                                val height = layer.height.toString()
                                // Crop modes are matched by their stored value, ignoring case
                                val mode = CropMode.entries.firstOrNull { it.name.equals(crop.mode, ignoreCase = true) }
                                    ?: throw Throwable("cannot convert ${crop.mode} type")

                                // The enclosing coroutineScope is passed in, so reorder does not
                                // return until any child coroutines started in it finish.
                                uploadAndAddImage(
                                    scope = this,
                                    productId = productId,
                                    width = width,
                                    height = height,
                                    crop = crop.toRect(),
                                    quantity = item.quantity,
                                    source = source,
                                    mode = mode,
                                    colors = colors,
                                    imageUrl = page.previewUrl,
                                )
                            }
                        }
                    }

                    // Reports the share done: with 4 items and
                    // currentItem 1, percent is 1 * 100 / 4 = 25.
                    val percent = (if (totalItems != 0) {
                        currentItem.toDouble() * 100 / totalItems
                    } else {
                        0.0
                    }).toInt().coerceAtMost(100)
                    // This runs for every order item, including one with neither a design id nor
                    // pages.
                    withContext(mainDispatcher) { onReorderProgress(percent, currentItem, totalItems) }
                }
            }
        }

        is ApiError -> {
            val error = result.type
            // ApiError types other than UnexpectedError are dropped without a message.
            if (error is UnexpectedError) {
                withContext(mainDispatcher) { setErrorMessage("getOrderDetail failed: ${error.exception}") }
                println("getOrderDetail failed: ${error.exception}")
            }
        }
    }
}

/** The crop's rectangle, in the layer's units. */
private fun OrderDetailsCrop.toRect() = android.graphics.RectF(x, y, x + width, y + height)
