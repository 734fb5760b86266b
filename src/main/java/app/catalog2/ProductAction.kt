package app.catalog2

/**
 * Product page requests: AddToCart, ShowRaldaVo.
 */
sealed class ProductAction
