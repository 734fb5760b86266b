package tracking

import app.analytics3.AnalyticsEventLogger
import photoselection.PhotoSelectionAction

/**
 * The product selector's actions (kind 8), tracked before onAction gets them: a chosen size and the add to cart tap
 * are logged (ui_gallery_productSelector_productTapped, ui_gallery_productSelector_addToCartTapped).
 */
class TrackedActionLambda(
    private val kind: Int,
    private val tracker: AnalyticsEventLogger?,
    private val onAction: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (action) {
            is PhotoSelectionAction.SelectProduct ->
                tracker?.logEvent("ui_gallery_productSelector_productTapped", mapOf("product_id" to action.productId))
            PhotoSelectionAction.AddToCart -> tracker?.logEvent("ui_gallery_productSelector_addToCartTapped", emptyMap())
        }
        onAction(action)
    }
}
