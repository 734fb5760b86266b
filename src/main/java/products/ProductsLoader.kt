/*
 * Loads the product catalog from a JSON string kept in key-value storage and wraps the result, or
 * any failure, in an Outcome.
 */
package products

import app.log.CommonUtils
import app.log.UiHelpers
import logstorage.toUiStateFromResult
import com.quarera.core.model.product.ProductsDomainModel
import catalog.CatalogRemoteApi
import response.LocalErrorResponse
import response.Success
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl
import app.flow7.Outcome

/**
 * @param dataSource The CatalogRemoteApi instance.
 * @param preferences The KeyValueStorage instance holding the cached products.
 */
class ProductsLoader(
    private val dataSource: CatalogRemoteApi,
    private val preferences: KeyValueStorage,
) : ProductsSource {
    override fun loadProducts(): Outcome {
        // Any Throwable, including a failed cast of preferences or a JSON parse error, is logged
        // and becomes a LocalErrorResponse.
        val response = try {
            // Read the products from cache
            val cachedModel = (preferences as KeyValueStorageImpl).get("products_key", "", String::class)
                ?.let { CommonUtils.fromJson(ProductsDomainModel::class.java, it) }

            // When storage yields null the let is skipped, so Success carries null rather than
            // failing.
            Success(cachedModel)
        } catch (throwable: Throwable) {
            UiHelpers.logAndReport("safeExecute: ${throwable.message}", true)
            LocalErrorResponse(throwable)
        }
        return response.toUiStateFromResult()
    }
}
