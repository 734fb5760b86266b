package crosssell2

import app.cart3.CartManager
import app.firebase.ConfigSource
import app.feature.CartFeatures
import app.feature.FeatureType
import app.flow7.Outcome
import app.cart.CartItem

class CrossSellChecker(
    val dataSource: CartFeatures,
    val dispatcher: ConfigSource,
    val appState: CartManager,
    ) : CrossSellCounters {
    var pageLimit = 0
    var retryCount = 0
    var offerShown = false
    override var printDismissCount = 0
    override var foldedCardDismissCount = 0

    /** Set by GardeVia's close when the cart is to offer cards; the cart shows the offer once ([shownCount]). */
    var shouldShowCrossSell = false
    var shownCount = 0

    var cardsEligible = false
        private set

    /**
     * The result always starts false. It is only recomputed while retryCount is below 1, and
     * otherwise stays false.
     */
    fun setCardsEligible(s: String) {
        this.cardsEligible = false
        if (this.retryCount < 1) {
            val v = appState.cartItemsState.value as Outcome?
            if(v!=null) {
                val items = v.unwrap() as List<CartItem>?
                val containsPrint = items?.any { it.productId == "print_4x6" } ?: false
                // A cart that already holds a 4x6 print gets no cards cross-sell
                if(items?.isNotEmpty() == true && containsPrint){
                    cardsEligible = false
                    return
                }
            }
            val featureType = FeatureType.CROSS_SELL
            val viewModel = dataSource
            // True only when the source is "cards" and the cross-sell variant is D or B.
            this.cardsEligible = !(!viewModel.checkVariant(featureType, "D") && !viewModel.checkVariant(featureType, "B")) && s == "cards"
        }
    }
}
