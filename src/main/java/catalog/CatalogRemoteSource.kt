/*
 * Adapts three remote services to CatalogRemoteApi, turning each HttpResponse into an ApiResult.
 * Every method follows the same steps. It calls one endpoint and passes a SuccessResult body
 * through a z3_2 call, then wraps the result in ApiSuccess. An exception from that step, or a
 * NoContentResponse, is logged via UiHelpers.logAndReport and returned as ApiError with
 * UnexpectedError. An ErrorResult is handed to toApiResult. The class keeps no state besides its
 * three injected services, so the six fetches are independent and may run in any order.
 */
package catalog

import api.product.ProductApi
import app.catalog.model.CatalogHomepageDomainModel
import app.catalog.model.CatalogV2CategoryDomainModel
import app.catalog.model.CatalogV2DomainModel
import app.catalog.model.OptionSet
import app.catalog.model.SimulationDomainModel
import app.design.SimulationApi
import app.errors.toApiResult
import app.log.UiHelpers
import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult
import api.client.HttpResponse
import app.response.ApiError
import app.response.ApiResult
import app.response.ApiSuccess
import app.response.UnexpectedError
import com.google.android.gms.internal.measurement.z3_2
import com.quarera.core.model.product.ProductsDomainModel

/**
 * client serves only fetchProducts and simulationApi only fetchSimulation; repo serves the other
 * four methods.
 */
class CatalogRemoteSource(private val client: ProductApi,
                          private val repo: CatalogHttpService,
                          private val simulationApi: SimulationApi) :
    CatalogRemoteApi {
    /**
     * Fetches the catalog with the given id. The cast to HttpResponse lets the when branch on its
     * subtypes. Because the when has no else, it compiles only if SuccessResult, NoContentResponse
     * and ErrorResult cover every HttpResponse. A repo result of any other type fails the cast
     * with ClassCastException.
     */
    override suspend fun fetchCatalog(id: String): ApiResult<CatalogV2DomainModel> {
        return when (val result = repo.fetchCatalog(id) as HttpResponse) {
            is SuccessResult -> {
                // Only the mapping of result.data sits in the try, so any Exception thrown while
                // mapping becomes an ApiError holding that exception instead of escaping to the
                // caller. The status code is logged with it, and an Error is not caught.
                try {
                    ApiSuccess(
                        data = z3_2.P(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                // A 204 reply counts as a failure because each method here needs a body to map;
                // the IllegalStateException only carries the message and is never thrown.
                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }
    }

    /**
     * productId is parsed with Integer.parseInt before the call and outside the try. "42" becomes
     * 42, while "4a" or a number beyond Int range throws NumberFormatException straight to the
     * caller instead of returning an ApiError.
     */
    override suspend fun fetchSimulation(productId: String, imageId: String): ApiResult<SimulationDomainModel> {
        return when (val result = simulationApi.fetchSimulation(Integer.parseInt(productId), imageId)) {
            is SuccessResult -> {
                try {
                    ApiSuccess(
                        data = z3_2.Q(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }
    }

    /**
     * Fetches one category, passing arg and categoryId to repo unchanged and the body to z3_2.O.
     */
    override suspend fun fetchCategory(arg: String, categoryId: String): ApiResult<CatalogV2CategoryDomainModel> {
        return when (val result = repo.fetchCategory(arg, categoryId) as HttpResponse) {
            is SuccessResult -> {
                try {
                    ApiSuccess(
                        data = z3_2.O(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }
    }

    /**
     * Calls repo.fetchHomepage, not a per-product endpoint, with the given string and returns a
     * CatalogHomepageDomainModel.
     */
    override suspend fun fetchProductById(string: String): ApiResult<CatalogHomepageDomainModel> {
        return when (val result = repo.fetchHomepage(string) as HttpResponse) {
            is SuccessResult -> {
                try {
                    ApiSuccess(
                        data = z3_2.N(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }
    }

    /**
     * Calls repo.fetchProductPage with productPageId and yields an OptionSet on success.
     */
    override suspend fun fetchProductSummary(productPageId: String): ApiResult<OptionSet> {
        return when (val result = repo.fetchProductPage(productPageId) as HttpResponse) {
            is SuccessResult -> {
                try {
                    ApiSuccess(
                        data = z3_2.R(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }
    }

    /**
     * Takes no arguments and needs no cast, since client.fetchProducts already returns a type
     * whose cases the when covers.
     */
    override suspend fun fetchProducts(): ApiResult<ProductsDomainModel> {
        return when (val result = client.fetchProducts()) {
            is SuccessResult -> {
                try {
                    ApiSuccess(
                        data = z3_2.M(result.data)
                    )
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$exception)", true)
                    ApiError(code = UnexpectedError(exception))
                }
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${result.statusCode})", true)

                ApiError(code = UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> result.toApiResult()
        }

    }

}
