package app.tracking

/**
 * The checkout's CRM tracker as the checkout graph receives it; analytics.renberix.RenberixTracker is the one
 * implementation (the checkout casts it back to reach the Renberix calls).
 */
interface CheckoutTracker
