package app.checkout6

/** The checkout screens' names for the checkout result domain models. */
typealias CheckoutInputModel = CheckoutInputDomainModel
typealias CheckoutDetailedPriceModel = CheckoutDetailedPriceDomainModel
typealias CheckoutPaymentInfoModel = CheckoutPaymentInfoInputDomainModel
typealias CheckoutCouponModel = CheckoutCouponDomainModel
typealias CheckoutTaxDetailModel = CheckoutTaxDetailDomainModel
typealias CheckoutModel = CheckoutDomainModel
typealias CheckoutItemModel = CheckoutItemDomainModel
