package app.catalog2

/**
 * Catalog selections: ProductGroupSelected, ProductSelected.
 */
sealed class ProductSelectionAction
