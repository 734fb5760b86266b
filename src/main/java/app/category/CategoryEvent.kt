package app.category

/**
 * Taps on the custom-product categories directory.
 */
sealed class CategoryEvent
