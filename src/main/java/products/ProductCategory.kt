package products

/** The designer's name for the custom product's category: [app.pricing.CustomProductType]. */
typealias ProductCategory = app.pricing.CustomProductType
