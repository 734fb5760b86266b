package analytics.renberix

/**
 * The screens whose entry RenberixTracker reports to the CRM, by the name the app's tracker gives them
 * ([screenName]) and the name the CRM shows ([displayName]); a screen not listed here is not reported.
 */
enum class ScreenInfo(val screenName: String, val displayName: String) {
    WELCOME("Welcome", "Welcome"),
    PHOTO_GALLERY("PhotoGallery", "Photo Gallery"),
    ALBUMS("Albums", "Albums"),
    STORE_SELECTION("StoreSelection", "Store Selection"),
    USER_FORM("UserForm", "Customer Information"),
    ORDER_RECAP("OrderRecap", "Order Recap"),
    PAYMENT_FORM("PaymentForm", "Payment Form"),
    PAYMENT_RECAP("PaymentRecap", "Payment Recap"),
    THANK_YOU("ThankYou", "Thank You"),
    ORDER_PROGRESS("OrderProgress", "Order Progress"),
}
