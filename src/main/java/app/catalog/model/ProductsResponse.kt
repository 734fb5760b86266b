package app.catalog.model

/** One catalog item: its images, description, the products it groups and its short sellers. */
data class ProductsResponse(
    val id: String,
    val name: String,
    val images: CatalogImagesDomainModel,
    val description: String,
    val productIds: List<String>,
    val shortSellers: List<CatalogShortSellerDomainModel>
)
