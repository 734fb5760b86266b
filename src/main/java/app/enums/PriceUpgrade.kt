package app.enums

/** The upgrade card's offer: the validated design's [designmodel.ProductSizeValidation] (the fragment's validatedProduct). */
typealias PriceUpgrade = designmodel.ProductSizeValidation
