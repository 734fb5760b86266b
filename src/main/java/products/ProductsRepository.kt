package products

/** The products the app sells under the name the crop state gives them (as `app.products.ProductsRepository` does). */
typealias ProductsRepository = ProductsService
