package designmodel

/** A design validated on a product that offers a premium upgrade: its type, the upgrade's extra price and currency. */
data class ProductSizeValidation(val productType: String, val offsetPrice: Float, val currency: String)

/** The page format the designer lays out: its height and width (the product's sizes). */
data class ValidatedConfig(val height: Float, val width: Float)
