package photoselection

/** What the product selector sheet (ScreenHelpersKt.PhotoSelectionScreen) hands to its onAction. */
sealed interface PhotoSelectionAction {
    /** A print size was chosen. */
    data class SelectProduct(val productId: String) : PhotoSelectionAction

    /** The selected photos go to the cart in the chosen size. */
    data object AddToCart : PhotoSelectionAction

    /** The sheet was closed. */
    data object Dismissed : PhotoSelectionAction
}
