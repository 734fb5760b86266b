package app.product2

import app.product.ProductFormatKind

/**
 * The formats a product page offers, by the [key] of their option group and media ("4x6", ...), written from its
 * callers (ProductPageViewModel, the format tiles). [filter], when set, keeps only the options whose id starts with
 * it; a format shared by several kinds of product has none.
 */
enum class ProductFormat(val key: String, val type: ProductFormatKind, val filter: String? = null) {
    PRINT_4X6("4x6", ProductFormatKind.Print),
    PRINT_5X7("5x7", ProductFormatKind.Print),
    PRINT_8X10("8x10", ProductFormatKind.Print),
    PRINT_4X4("4x4", ProductFormatKind.Print),
    POSTER_11X14("11x14", ProductFormatKind.Poster),
    POSTER_16X20("16x20", ProductFormatKind.Poster),
    CARD_5X7_FOLDED("5x7-folded", ProductFormatKind.Card, "card-"),
    ;

    /** The key, as FormatSelected carries it. */
    val format: String get() = key
}
