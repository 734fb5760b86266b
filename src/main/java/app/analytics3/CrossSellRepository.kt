package app.analytics3

/** The product page's cross-sell events (ProductPageViewModel's `crossSellRepository`) go through the app's tracker. */
typealias CrossSellRepository = AttributionEvents
