package cart2

/** The cart's tabs: every item, or only the items to review (simple items with a warning). */
enum class CartTab { All, ToReview }
