package app.cart

/** The price tier the print count falls in (the discount banner's `getDropProgress`): its kind and its index. */
data class DropProgress(val type: DropType, val index: Int) {
    /** The tier reached, which DiscountPriceHeader compares ("a new drop" is a higher one). */
    val amount: Int get() = index
}

/** The names DiscountPriceHeader gives them. */
typealias PriceDrop = DropProgress
typealias PriceDropType = DropType

/** The first tier (no discount yet), the second, any later bounded one, or the open-ended top tier. */
enum class DropType { UpdateProgress, FirstDrop, IntermediateDrop, LastDrop }

/** The banner's transition from the tier shown before to the new one. */
enum class DropAnimation { Idle, ProgressToFirst, IntermediateToIntermediate, ProgressToLast, FirstOrIntermediateToLast }
