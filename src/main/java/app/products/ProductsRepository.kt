package app.products

/** The products the app sells, under the names the checkout's view models give them. */
typealias ProductsRepository = products.ProductsService

typealias ProductsRepositoryImpl = products.ProductsServiceImpl
