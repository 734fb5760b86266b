package app.pricing

/** A product whose unit price is asked for (the price flow's kind 6 in `app.coroutines.FlowStage`). */
data class PriceRequest(val productId: String)

/** The answer to [request]: the unit price, rounded to cents, with its currency symbol. */
data class PriceQuote(val request: PriceRequest, val price: Pair<Double, String>)
