package app.config

/** The app's configuration under the cart top bar's names: the flags provider (Koin's `CartFeatures`) and its class. */
typealias AppConfigRepository = app.feature.CartFeatures
typealias AppConfigRepositoryImpl = app.feature.CartViewModel
