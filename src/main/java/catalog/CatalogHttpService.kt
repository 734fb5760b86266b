package catalog

/**
 * The catalog endpoints of the app's API (implemented by CatalogRepository). Each call answers an ErrorResult, a
 * NoContentResponse or a SuccessResult holding the decoded DTO.
 */
interface CatalogHttpService {
    suspend fun fetchCatalog(catalogId: String): Any

    suspend fun fetchCategory(catalogId: String, categoryId: String): Any

    suspend fun fetchHomepage(catalogId: String): Any

    suspend fun fetchProductPage(productPageId: String): Any
}
