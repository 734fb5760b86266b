package designmodel

/**
 * A design validated on a product that offers a premium upgrade (the upgrade card's `app.enums.PriceUpgrade`): the
 * product (the designer passes its type), the upgrade's extra price and currency.
 */
data class ProductSizeValidation(val productId: String, val price: Float, val currency: String)

/** The page format the designer lays out: its height and width (the product's sizes). */
data class ValidatedConfig(val height: Float, val width: Float)
