/*
 * Routes an action value according to the kind fixed at construction. Kinds 0 and 1 take the value
 * as a string id. Each hands that id to onNavigate, and for any id but "cards" also navigates to
 * ProductDetails for it. Every other kind takes the value as a NavAction and opens the FAQ,
 * feedback or debug destination, or hands OpenRefundAction to onNavigate for a refund.
 */
package app.feed

import androidx.navigation.NavController
import app.help.DebugMenuDestination
import app.help.FaqDestination
import app.help.FeedbackCategoriesDestination
import app.helpmenu.NavAction
import app.pricing.CustomProductType
import app.ui.scaffold.OpenRefundAction

class ActionDispatcher(
    private val kind: Int,
    private val navController: NavController,
    private val onNavigate: (Any?) -> Unit,
) : (Any?) -> Unit {
    /**
     * Fixing kind at 2 makes this constructor build a dispatcher for NavAction values.
     */
    constructor(navController: NavController, onNavigate: (Any?) -> Unit) : this(2, navController, onNavigate)

    override fun invoke(action: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the action is not a String, null included.
                val catalogId = action as String
                val row = CustomProductType.CARDS
                // Only catalogs other than cards open the product details screen.
                if (catalogId == "cards") {
                    onNavigate(catalogId)
                } else {
                    onNavigate(catalogId)
                    navController.navigate(ProductDetails(catalogId))
                }
            }

            1 -> {
                val productId = action as String
                val row = CustomProductType.CARDS
                if (productId == "cards") {
                    onNavigate(productId)
                } else {
                    onNavigate(productId)
                    navController.navigate(ProductDetails(productId))
                }
            }

            else -> when (action as NavAction) {
                NavAction.Faq -> {
                    navController.navigate(FaqDestination.INSTANCE)
                }

                NavAction.Feedback -> {
                    navController.navigate(FeedbackCategoriesDestination.INSTANCE)
                }

                NavAction.Refund -> {
                    onNavigate(OpenRefundAction)
                }

                NavAction.DebugMenu -> {
                    navController.navigate(DebugMenuDestination.INSTANCE)
                }
            }
        }
    }
}
