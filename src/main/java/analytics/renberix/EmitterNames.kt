package analytics.renberix

import app.cart.CartItem

/** The product page id that the emitters match the product urls by: the design info's. */
internal fun CartItem.getProductPageId(): String? = designInfo.productPageId
