package analyticsstore

/** The analytics store that PlaceOrderUseCase is given (it calls no member). */
interface AnalyticsStore
