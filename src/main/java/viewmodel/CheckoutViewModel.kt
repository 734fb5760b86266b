package viewmodel

/**
 * The checkout's shared view model as `actions2/CheckoutCustomerInfo.kt` (another version's customer form) names it:
 * the activity-scoped `CheckoutCustomerInfoViewModel`, which holds the saved customer info, the chosen store and the
 * checkout's pricing (`customerInfo`; `selectedStore`/`orderRecap` are its `checkoutInfoRepository`/`eventTracker`).
 */
typealias CheckoutViewModel = app.checkout.ui.CheckoutCustomerInfoViewModel
