package app.catalog

/** The products store under the cart screen's names: the catalog store (Koin's `FeatureFlags`) and its class. */
typealias ProductsRepository = app.coroutines2.FeatureFlags
typealias ProductsRepositoryImpl = app.coroutines2.CatalogRepository
