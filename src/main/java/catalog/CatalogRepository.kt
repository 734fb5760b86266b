/*
 * Fetches catalog, category, homepage and product-page data over HTTP and turns each outcome into
 * a result object instead of throwing. Each of the four methods sends a GET to a relative path
 * built from its string arguments and sorts the response the same way: a non-2xx status becomes
 * ErrorResult, 204 becomes NoContentResponse, and any other 2xx is read into a DTO and wrapped in
 * SuccessResult. Any exception is returned as ErrorResult, so callers must check the runtime type
 * of the Any they get back. The methods share no state beyond the injected client.
 */
package catalog

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Every method casts clientProvider to HttpClientProvider on each call; an ApiClient of another
 * type throws ClassCastException, which the outer catch returns as ErrorResult with no status
 * code.
 */
class CatalogRepository(
    private val clientProvider: ApiClient
) : CatalogHttpService {
    /**
     * Reads one catalog by id. For example, a 404 whose body parses as ApiErrorDto yields
     * ErrorResult(statusCode = 404, errorBody = that DTO).
     */
    override suspend fun fetchCatalog(
        catalogId: String
    ): Any {
        // The try is an expression, so whichever result a branch builds becomes the return value.
        // This outer catch covers failures before any response exists, such as the cast or the
        // request itself. Because CancellationException is an Exception, coroutine cancellation
        // also ends up here.
        return try {
            (clientProvider as HttpClientProvider).httpClient().get(
                urlString = "v2/catalogs/$catalogId"
            ).let { response ->
                if (!response.status.isSuccess()) {
                    // An error response whose body is not a readable ApiErrorDto would throw here,
                    // so the status code is still kept alongside the exception.
                    try {
                        val apiError = response.body<ApiErrorDto>()
                        ErrorResult(
                            statusCode = response.status.value,
                            errorBody = apiError
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                } else if (response.status == HttpStatusCode.NoContent) {
                    // This check must follow the isSuccess test, since 204 counts as a success. It
                    // must also come before body parsing, because a 204 carries no body to read as
                    // CatalogDto.
                    NoContentResponse(
                        statusCode = response.status.value
                    )
                } else {
                    try {
                        // A 2xx body that cannot be read as CatalogDto is returned as ErrorResult
                        // that still carries the success code, for example 200. Callers therefore
                        // cannot judge success from the status code alone.
                        val data = response.body<CatalogDto>()
                        SuccessResult(
                            statusCode = response.status.value,
                            data = data
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                }
            }
        } catch (t: Exception) {
            // There is no response here, so the status code is left unset.
            ErrorResult(
                exception = t
            )
        }
    }

    /**
     * Both ids are inserted into the path as given, without encoding, and the response is read as
     * CategoryDto. Classification is the same as in fetchCatalog.
     */
    override suspend fun fetchCategory(
        catalogId: String,
        categoryId: String
    ): Any {
        return try {
            (clientProvider as HttpClientProvider).httpClient().get(
                urlString = "v2/catalogs/$catalogId/categories/$categoryId"
            ).let { response ->
                if (!response.status.isSuccess()) {
                    // Same fallback as in fetchCatalog: keep the status and the parse exception
                    // when the error body is unreadable.
                    try {
                        val apiError = response.body<ApiErrorDto>()
                        ErrorResult(
                            statusCode = response.status.value,
                            errorBody = apiError
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                } else if (response.status == HttpStatusCode.NoContent) {
                    NoContentResponse(
                        statusCode = response.status.value
                    )
                } else {
                    try {
                        // A 200 with a malformed body becomes ErrorResult(exception, 200), not
                        // SuccessResult.
                        val data = response.body<CategoryDto>()
                        SuccessResult(
                            statusCode = response.status.value,
                            data = data
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                }
            }
        } catch (t: Exception) {
            ErrorResult(
                exception = t
            )
        }
    }

    /**
     * Reads the homepage of a catalog as HomepageDto, with the same status handling as the other
     * methods.
     */
    override suspend fun fetchHomepage(
        catalogId: String
    ): Any {
        return try {
            (clientProvider as HttpClientProvider).httpClient().get(
                urlString = "v2/catalogs/$catalogId/homepage"
            ).let { response ->
                if (!response.status.isSuccess()) {
                    try {
                        val apiError = response.body<ApiErrorDto>()
                        ErrorResult(
                            statusCode = response.status.value,
                            errorBody = apiError
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                } else if (response.status == HttpStatusCode.NoContent) {
                    NoContentResponse(
                        statusCode = response.status.value
                    )
                } else {
                    try {
                        // A parse failure here returns ErrorResult with the 2xx code still set.
                        val data = response.body<HomepageDto>()
                        SuccessResult(
                            statusCode = response.status.value,
                            data = data
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                }
            }
        } catch (t: Exception) {
            ErrorResult(
                exception = t
            )
        }
    }

    /**
     * Unlike the other methods, the path takes only the product-page id and no catalog id. The
     * response is read as ProductPageDto.
     */
    override suspend fun fetchProductPage(
        productPageId: String
    ): Any {
        return try {
            (clientProvider as HttpClientProvider).httpClient().get(
                urlString = "v2/catalogs/product-pages/$productPageId"
            ).let { response ->
                if (!response.status.isSuccess()) {
                    try {
                        val apiError = response.body<ApiErrorDto>()
                        ErrorResult(
                            statusCode = response.status.value,
                            errorBody = apiError
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                } else if (response.status == HttpStatusCode.NoContent) {
                    // Returned without touching the body, as in the other methods.
                    NoContentResponse(
                        statusCode = response.status.value
                    )
                } else {
                    try {
                        val data = response.body<ProductPageDto>()
                        SuccessResult(
                            statusCode = response.status.value,
                            data = data
                        )
                    } catch (t: Exception) {
                        ErrorResult(
                            exception = t,
                            statusCode = response.status.value
                        )
                    }
                }
            }
        } catch (t: Exception) {
            // Request-level failures for product pages are reported without a status code.
            ErrorResult(
                exception = t
            )
        }
    }
}
