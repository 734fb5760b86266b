package products

import app.coroutines2.FeatureFlags
import app.flow7.Outcome
import app.log.CommonUtils
import app.log.UiHelpers
import app.response.ApiError
import app.response.ApiSuccess
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductsDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.put

/** Reads the products the app last fetched (ProductsLoader, from the key-value cache). */
interface ProductsSource {
    fun loadProducts(): Outcome
}

/** The products the app sells: the last known ones, and their refresh from the API. */
interface ProductsService {
    val products: StateFlow<ProductsDomainModel?>

    suspend fun refreshProducts()
}

/**
 * Starts from the cached products ([ProductsSource]; null when none were cached yet) and refreshes them from the API
 * (the app does so on a restored connection, in [scope]); each fetched set replaces the cache under [PRODUCTS_KEY]
 * and the catalog store's products ([store], which the catalog, feed and product pages price from).
 */
class ProductsServiceImpl(
    private val remote: CatalogRemoteApi,
    private val preferences: KeyValueStorage,
    source: ProductsSource,
    private val store: FeatureFlags,
) : ProductsService {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _products = MutableStateFlow(source.loadProducts().unwrap() as ProductsDomainModel?)
    override val products: StateFlow<ProductsDomainModel?> = _products.asStateFlow()

    /** A failed fetch keeps the products held (and cached) and is logged. */
    override suspend fun refreshProducts() {
        when (val result = remote.fetchProducts()) {
            is ApiSuccess -> {
                preferences.put(PRODUCTS_KEY, CommonUtils.toJson(ProductsDomainModel::class.java, result.data))
                store.products.postValue(result.data)
                _products.value = result.data
            }
            is ApiError -> UiHelpers.logAndReport("ProductsService: refresh failed: $result", false)
        }
    }

    companion object {
        /** The key ProductsLoader reads the cached products by. */
        const val PRODUCTS_KEY = "products_key"
    }
}
