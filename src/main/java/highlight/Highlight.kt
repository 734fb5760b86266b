package highlight

/**
 * Whether an item is highlighted: highlighting is on, its product is one of [productCodes], its print is
 * sized (width and resolution) and its prints ([pageCount] pages times [copies]) lie in [minCount]..[maxCount].
 * No first-commit file gives this rule (PlaceOrderUseCase only passes these arguments).
 */
fun isHighlightedItem(
    width: Float,
    resolution: Int,
    pageCount: Int,
    copies: Int,
    productCode: String,
    enabled: Boolean,
    productCodes: List<String>,
    minCount: Int,
    maxCount: Int,
): Boolean = enabled && productCode in productCodes && width > 0 && resolution > 0 && pageCount * copies in minCount..maxCount
