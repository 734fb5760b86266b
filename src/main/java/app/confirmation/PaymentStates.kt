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

/** No confirmed payment yet, under the name PaymentSectionContent reads. */
typealias PaymentIdle = ReturningUserBanner

/** A confirmed payment, under the name PaymentSectionContent reads. */
typealias PaymentConfirmed = ConfirmationSuccess

/** A confirmation that ended without a payment: the launcher's [error] (a declined card), or null. */
data class PaymentFinished(val error: String?) : WelcomeSection()
