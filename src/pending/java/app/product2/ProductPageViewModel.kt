package app.product2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.CrossSellRepository
import app.catalog.model.OptionGroup
import app.catalog.model.ProductOption
import app.catalog.model.ProductPageMediaDomainModel
import app.checkout4.CustomerInfoSubmitter
import app.coroutines2.CatalogRepository
import app.coroutines2.ContinuationBlock
import app.coroutines2.FeatureFlags
import crosssell2.CrossSellChecker
import crosssell2.CrossSellCounters
import app.feature.CartViewModel
import app.feature.FeatureType
import app.firebase.FirebaseConfigSource
import app.log.UiHelpers
import app.crosssell.ProductPricing
import catalog.CatalogRemoteApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.upload.flow.h1_2

class ProductPageViewModel(
    private val placement: String,
    private val catalogRepository: CatalogRemoteApi,
    private val productRepository: CrossSellCounters,
    private val crossSellRepository: CrossSellRepository,
    private val remoteConfigProvider: FeatureFlags,
) : ViewModel() {

    /**
     * Starts as Loading, and Retry puts it back to Loading before reloading.
     */
    private val _state = MutableStateFlow<ProductPageState>(Loading)
    val state: StateFlow<ProductPageState> =
        _state
            .onStart(ContinuationBlock(this, null, 13))
            .stateIn(
                viewModelScope,
                h1_2.a(2),
                Loading
            )

    /**
     * Only the "card" placement resolves items, picking the list for the user's A or B variant.
     * Any other key or variant writes null. Nothing changes unless the state is Success.
     */
    suspend fun loadCrossSellItems(placementKey: String) {
        val productData = (remoteConfigProvider as CatalogRepository).catalog.asFlow().first().unwrap()
        val productPage = productData?.first
        val products = productData?.second

        val checker = productRepository as CrossSellChecker
        val config = (checker.dispatcher as FirebaseConfigSource).remoteConfig.value?.unwrap()
        val pageSkus = config?.productPageCrossSell?.cardProductPageCrossSell

        val resolvedItemsRaw = if (placementKey == "card") {
            when {
                (checker.dataSource as CartViewModel).checkVariant(FeatureType.CARD_PRODUCT_PAGE_CROSS_SELL, "A") ->
                    pageSkus?.find { it.variantId == "A" }?.items
                (checker.dataSource as CartViewModel).checkVariant(FeatureType.CARD_PRODUCT_PAGE_CROSS_SELL, "B") ->
                    pageSkus?.find { it.variantId == "B" }?.items
                else -> null
            }
        } else null

        // Items whose pricing returns null are dropped. A null list stays null rather than
        // becoming empty.
        val priced = resolvedItemsRaw
            ?.mapNotNull { ProductPricing.getCrossSellPricing(it, productPage, products, catalogRepository) }

        _state.update { current ->
            when (current) {
                is Success -> current.copy(crossSellItems = priced)
                else -> current
            }
        }
    }

    private fun previewImagesFor(groups: List<OptionGroup>, formatKey: String): List<ProductOption> {
        // Throws NoSuchElementException when no group has this format key.
        val group: OptionGroup = groups.first { it.id == formatKey }
        return group.options
            .filter { product ->
                val def = ProductFormat.entries.find { it.key == formatKey }
                val pat = def?.filter
                // Formats with no ProductFormat entry or no filter keep every option.
                if (def == null || pat == null) true
                else product.id.startsWith(pat)
            }
            .sortedWith(compareBy<ProductOption> { it.id })
    }

    private fun imageUrlsFor(
        formatKey: String,
        media: List<ProductPageMediaDomainModel>
    ): ArrayList<String> {
        // Throws when allMedia has no entry for this format.
        val entry: ProductPageMediaDomainModel = media.first { it.format == formatKey }
        val out = ArrayList<String>(entry.productDetailsImages.size)
        for (img in entry.productDetailsImages) {
            out += img.url
        }
        return out
    }

    private fun orderedIdsFor(
        formatKey: String,
        media: List<ProductPageMediaDomainModel>
    ): ArrayList<String> {
        val entry: ProductPageMediaDomainModel = media.first { it.format == formatKey }
        // One URL per position, taken from the narrowest simulation. groupBy keeps positions in
        // the order they first appear.
        val buckets = entry.simulations.groupBy { it.position }
        val out = ArrayList<String>(buckets.size)
        for (g in buckets.values) {
            val min = g.minBy { it.width }
            out += min.url
        }
        return out
    }

    fun onEvent(event: ProductPageEvent) {
        when (event) {
            is FormatSelected -> {
                // Format changes are ignored until the page has loaded.
                _state.update { current ->
                    if (current !is Success) return@update current
                    val formatKey = event.format
                    val formatGroups: List<OptionGroup> = current.availableProductFormats.map { it.first }
                    val previewImages = previewImagesFor(formatGroups, formatKey)
                    // Switching format resets the variant to the option with the lowest id. This
                    // throws if the filter leaves no options.
                    val variantId: String = previewImages.first().id
                    val orderedIds = orderedIdsFor(formatKey, current.allMedia)
                    val footer = imageUrlsFor(formatKey, current.allMedia)
                    // Throws if the key has no ProductFormat entry, so the state is left
                    // unchanged.
                    val nextFormat = ProductFormat.entries.first { it.key == formatKey }

                    current.copy(
                        selectedFormat = nextFormat,
                        previewImages = orderedIds,
                        availableProductVariants = previewImages,
                        selectedVariantId = variantId,
                        footerImages = footer
                    )
                }
            }

            Retry -> {
                _state.update { Loading }
                // The reload runs in a coroutine, so observers see Loading first.
                UiHelpers.launchInScope(this@ProductPageViewModel, CustomerInfoSubmitter(this@ProductPageViewModel, null))
            }

            is VariantSelected -> {
                _state.update {
                    if (it is Success) it.copy(selectedVariantId = event.variantId) else it
                }
            }
        }
    }
}
