package catalog

import app.catalog.model.CatalogHomepageDomainModel
import app.catalog.model.CatalogV2CategoryDomainModel
import app.catalog.model.CatalogV2DomainModel
import app.catalog.model.OptionSet
import app.catalog.model.SimulationDomainModel
import app.response.ApiResult
import com.quarera.core.model.product.ProductsDomainModel

/**
 * The catalog and products of the app's API as domain models (implemented by CatalogRemoteSource): each call answers
 * an ApiSuccess holding the model or an ApiError, and never throws for an HTTP or mapping failure.
 */
interface CatalogRemoteApi {
    suspend fun fetchCatalog(id: String): ApiResult<CatalogV2DomainModel>

    suspend fun fetchSimulation(productId: String, imageId: String): ApiResult<SimulationDomainModel>

    suspend fun fetchCategory(arg: String, categoryId: String): ApiResult<CatalogV2CategoryDomainModel>

    /** The catalog's homepage (the name is the first commit's). */
    suspend fun fetchProductById(string: String): ApiResult<CatalogHomepageDomainModel>

    suspend fun fetchProductSummary(productPageId: String): ApiResult<OptionSet>

    suspend fun fetchProducts(): ApiResult<ProductsDomainModel>
}
