package app.pricing

import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellState

/**
 * The cross-sell offer's price request and quote under the names `app.coroutines.FlowStage` (kind 6) gives them:
 * the request is the offer's placement (its `productId`), the quote the offer's state (placement and price with
 * its currency), as `app.coroutines.ProductFlow` emits it.
 */
internal typealias PriceRequest = CrossSellPlacement

internal typealias PriceQuote = CrossSellState
