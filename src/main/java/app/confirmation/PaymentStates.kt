package app.confirmation

/**
 * The payment's state as PaymentViewModel publishes it: [ReturningUserBanner] until the payment is confirmed, then
 * [ConfirmationSuccess].
 */
abstract class WelcomeSection

/** No confirmed payment (yet): PaymentViewModel's first state. */
class ReturningUserBanner private constructor() : WelcomeSection() {
    override fun toString() = "ReturningUserBanner"

    companion object {
        @JvmField
        val instance = ReturningUserBanner()
    }
}
