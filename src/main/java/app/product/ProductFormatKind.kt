package app.product

/** The kind of product a [app.product2.ProductFormat] is; cards show their size under the format's name. */
enum class ProductFormatKind { Print, Poster, Card }
