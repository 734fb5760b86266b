package app.product2

import app.product.ProductFormatKind
import com.quarera.pelredor.cvs.R

/**
 * The formats a product page offers, by the [key] of their option group and media ("4x6", ...), written from its
 * callers (ProductPageViewModel, the format tiles). [filter], when set, keeps only the options whose id starts with
 * it; a format shared by several kinds of product has none. [titleRes] is the name its tile shows, [iconRes] its
 * tile's icon (the generic image icon: no file gives one per format).
 */
enum class ProductFormat(val key: String, val type: ProductFormatKind, val titleRes: Int, val filter: String? = null) {
    PRINT_4X6("4x6", ProductFormatKind.Print, R.string.product_format_4x6),
    PRINT_5X7("5x7", ProductFormatKind.Print, R.string.product_format_5x7),
    PRINT_8X10("8x10", ProductFormatKind.Print, R.string.product_format_8x10),
    PRINT_4X4("4x4", ProductFormatKind.Print, R.string.product_format_4x4),
    POSTER_11X14("11x14", ProductFormatKind.Poster, R.string.product_format_11x14),
    POSTER_16X20("16x20", ProductFormatKind.Poster, R.string.product_format_16x20),
    CARD_5X7_FOLDED("5x7-folded", ProductFormatKind.Card, R.string.product_format_5x7_folded, "card-"),
    ;

    /** The key, as FormatSelected carries it. */
    val format: String get() = key

    val iconRes: Int get() = R.drawable.ic_baseline_crop_original_24dp
}
