package app.checkout4

/**
 * Actions of the checkout screens that leave them: [Close] (the top bar's close button) and
 * [OpenLink].
 */
sealed class CheckoutAction {
    data object Close : CheckoutAction()
}
