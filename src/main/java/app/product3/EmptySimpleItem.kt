package app.product3

import cart2.SimpleItem
import com.quarera.core.model.product.ProductDomainModel
import crop.*
import crop.mode.CropMode

/**
 * The mini-catalog's cart item while the cart holds none of [product] (the view model's "empty SimpleItem"): no id,
 * no quantity and no photo, priced and named as the product.
 */
internal fun emptySimpleItem(product: ProductDomainModel): SimpleItem = SimpleItem(
    itemId = "", productName = product.label.name, quantity = 0, price = 0.0, currencySymbol = "$", productId = product.id,
    imageTransformation = tx.ImageTransformation(),
    itemInfo = ItemInfo(
        ImageUri(""), ImageWidth(0), ImageHeight(0), IsPortrait(false), CropMode.FILL, X1(0f), Y1(0f), X2(1f), Y2(1f),
        ProductWidth(0f), ProductHeight(0f), BleedSize(0f), MinDpi(0), OuterBorderLeft(0f), OuterBorderRight(0f),
        OuterBorderTop(0f), OuterBorderBottom(0f), InnerBorderLeft(0f), InnerBorderRight(0f), InnerBorderTop(0f),
        InnerBorderBottom(0f), isSquare = false,
    ),
    hasWarning = false, isUpscalable = false, isUpscaled = false,
)
