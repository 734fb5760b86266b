/*
 * Builds the product and catalog live data once, at construction. Products come from the source
 * when it reports a Success with non-null data, and otherwise from products.json. Catalog entries
 * are read from catalog.json, mapped to ProductsResponse values, and merged by mergeLiveData with
 * the products live data. Both lookups read whatever value products currently holds.
 */
package app.coroutines2

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.catalog.model.CatalogImagesDomainModel
import app.catalog.model.CatalogShortSellerDomainModel
import app.catalog.model.ProductRequest
import app.catalog.model.ProductsResponse
import com.quarera.core.model.filemodel.CatalogFileModel
import com.quarera.core.model.filemodel.ProductsFileModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import extensions.findProductById
import files.resolveFile
import files.toDomain
import kotlinx.coroutines.CoroutineScope
import app.functions.SwitchLambda
import livedata.mergeLiveData
import app.flow7.Success
import products.ProductsSource
import app.log.CommonUtils

class CatalogRepository(
    context: Context,
    val source: ProductsSource,
    val scope: CoroutineScope
) : FeatureFlags {
    override val products: MutableLiveData<ProductsDomainModel>

    override val catalog: MediatorLiveData<*>

    init {
        val state = source.loadProducts()
        // Falls back to the bundled products.json when the source has no loaded products
        val productsModel = if (state is Success && state.data != null) {
            state.data as ProductsDomainModel
        } else {
            // requireNotNull throws IllegalArgumentException when the file cannot be parsed, so
            // construction fails instead of leaving products unset.
            requireNotNull(
                CommonUtils.fromJson(ProductsFileModel::class.java, context.resolveFile("products.json"))
                    ?.toDomain()
            )
        }
        products = MutableLiveData(productsModel)

        // A missing file result or items list leaves items null, and the requireNotNull in the
        // catalog line then fails construction.
        val items = CommonUtils.fromJson(CatalogFileModel::class.java, context.resolveFile("catalog.json"))
            ?.items
            ?.map {
                ProductsResponse(
                    it.id,
                    it.name,
                    CatalogImagesDomainModel(it.images.headerUrl, it.images.previewUrl),
                    it.description,
                    it.productIds,
                    it.shortSellers.map { shortSeller ->
                        CatalogShortSellerDomainModel(shortSeller.id, shortSeller.icon, shortSeller.text)
                    }
                )
            }
        catalog = mergeLiveData(MutableLiveData(ProductRequest(requireNotNull(items))), products, SwitchLambda(6))
    }

    /**
     * Throws if products has no value or no product is marked default; when several are marked
     * default, find returns the first.
     */
    val defaultProductId get() = products.value
        ?.products
        ?.find { it.default }
        ?.id
        .let { requireNotNull(it) }

    // Returns the related square product of the given product.
    fun findProductById(productId: String): ProductDomainModel? {
        // Two lookups: the given id finds a product, and its relatedSquareProductId is then looked
        // up. The result is null if products has no value, either id is absent, or the related id
        // is null.
        return products.value?.findProductById(productId)?.relatedSquareProductId?.let { it ->
            products.value?.findProductById(it)
        }
    }
}
