package features

/** The feature flags under the name CatalogActionHandler gives them: app.feature.CartFeatures (isFeatureEnabled). */
typealias DefaultFeatures = app.feature.CartFeatures
