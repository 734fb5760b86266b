package payments

/** A payment flow of the checkout; GooglePayManager is the Google Pay one. */
interface PaymentFlow
