package app.raldavo.ui

/** Where the quantity-discount sheet was opened; its name travels as the sheet's "origin" argument. */
enum class AnalyticsSource { PrintProduct, Catalog, Cart }
