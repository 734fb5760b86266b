package app.session

/**
 * The checkout session that the payment recap screen (app.checkout4.CheckoutPaymentRecapScreen) refreshes on each
 * resume, declared nowhere: written from that call. Nothing binds it: CheckoutNavHost's payment recap shows the
 * screen's PaymentRecapCard, not the screen.
 */
interface CheckoutSession {
    fun refresh()
}
