@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui5

import androidx.compose.ui.node.DrawModifierNode

/**
 * The lazy list's disappearing-items animator as DispatchingAction kind 0 reads it: [node] is the draw node attached
 * to it (DisappearingItemsNode.onAttach), redrawn while it is set.
 */
class CheckoutContinuation {
    var node: DrawModifierNode? = null
}

/** SheetState.currentValue as a call (DispatchingAction kind 21 reads `ScrollController`, the sheet state, so). */
internal fun app.ui6.ScrollController.currentValue() = currentValue
