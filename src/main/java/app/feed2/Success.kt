/*
 * Holds the optional sections of a successful home state as one HomeState subtype; every section
 * is nullable, so any may be absent.
 */
package app.feed2

data class Success(
    val orderProgress: OrderProgress?,
    val photobookSection: PhotobookSection?,
    val returningUserBannerSection: ReturningUserBannerSection?,
    val welcomeSection: WelcomeSection?,
    val cardsSection: CustomizableProductSection?,
    val postersSection: CustomizableProductSection?,
    val bestSellersSection: HomeSection?,
    val couponSection: CouponSection?,
    val wallArtSection: HomeSection?,
    val giftsSection: HomeSection?,
) : HomeState()
