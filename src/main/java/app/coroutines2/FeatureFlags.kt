package app.coroutines2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.quarera.core.model.product.ProductsDomainModel

/**
 * The catalog store, under the name its callers give it: the products (bundled or loaded) and the catalog built
 * from them, which the view models of the catalog, product, feed, cart and editor screens read.
 * [CatalogRepository] (this package, pending) is the implementation; its two properties take `override` when it comes in; Java callers read `getProducts()`.
 */
interface FeatureFlags {
    val products: MutableLiveData<ProductsDomainModel>

    val catalog: MediatorLiveData<*>
}
