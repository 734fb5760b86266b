package app.catalog

import app.catalog.model.CatalogV2DomainModel
import app.response.ApiResult
import catalog.CatalogRemoteApi

/** The catalog as the catalog tab loads it (catalog2.CatalogViewModel), from the app's API. */
class CatalogRepository(private val remote: CatalogRemoteApi) {
    suspend fun getProductCatalogForAppearances(catalogId: String): ApiResult<CatalogV2DomainModel> =
        remote.fetchCatalog(catalogId)
}
