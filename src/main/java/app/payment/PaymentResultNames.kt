package app.payment

/** The payment params manager under the name app.confirmation.PaymentResultHandler imports. */
typealias PaymentParamsManagerImpl = PaymentParamsManager

/** A cancelled confirmation (PaymentResultHandler): the payment params go back to idle. */
typealias PaymentCanceled = CheckoutIdle

/** A declined confirmation (PaymentResultHandler), with the launcher's message. */
typealias PaymentFailed = CheckoutFailed
