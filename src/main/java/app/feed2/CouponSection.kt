package app.feed2

/**
 * The home feed's coupon section: the coupon_section's title, the coupon's description and code, and the section's
 * deeplink. The decompiled code holds it in the merged `app.core3.ServiceHub` (kind 18, its four slots in this order).
 */
data class CouponSection(
    val title: String,
    val subtitle: String?,
    val buttonText: String?,
    val buttonDeeplink: String?,
)
