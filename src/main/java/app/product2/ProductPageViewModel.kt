/*
 * Drives the product page as one state flow that moves between Loading, Success and Failure.
 * Collecting state starts load(), which fetches the category's lowest-ranked product page and its
 * products, then publishes Success opened on the first format and variant. load() then calls
 * loadCrossSellItems, which prices the remote-config cross-sell items against the catalog store
 * and adds them to that Success. onEvent edits the same _state: a format change rebuilds images
 * and variants from the stored groups and media, a variant change only swaps the selected id, and
 * Retry resets to Loading and loads again. Format changes, variant changes and cross-sell updates
 * apply only while the state is Success.
 */
package app.product2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.CrossSellRepository
import app.catalog.model.OptionGroup
import app.catalog.model.ProductOption
import app.catalog.model.ProductPageMediaDomainModel
import app.coroutines2.CatalogRepository
import app.coroutines2.FeatureFlags
import crosssell2.CrossSellChecker
import crosssell2.CrossSellCounters
import app.feature.CartViewModel
import app.feature.FeatureType
import app.firebase.FirebaseConfigSource
import catalog.CatalogRemoteApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import app.catalog.model.ProductRequest
import app.flow7.Outcome
import app.response.SuccessResult
import com.quarera.core.model.remoteconfig.ProductPageCrossSellItem
import extensions.findProductById
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import crosssell.CrossSellProductUi
import java.util.Locale
import app.upload.flow.h1_2

class ProductPageViewModel(
    private val placement: String,
    private val catalogRepository: CatalogRemoteApi,
    private val productRepository: CrossSellCounters,
    private val crossSellRepository: CrossSellRepository,
    private val remoteConfigProvider: FeatureFlags,
) : ViewModel() {

    /**
     * The only writable state; load, loadCrossSellItems and onEvent all write here.
     */
    private val _state = MutableStateFlow<ProductPageState>(Loading)
    /**
     * onStart runs load each time stateIn begins collecting _state, and viewers see Loading until
     * the first value arrives.
     */
    val state: StateFlow<ProductPageState> =
        _state
            .onStart { load() }
            .stateIn(
                viewModelScope,
                h1_2.a(2),
                Loading
            )

    /**
     * Public and suspending: it waits for the catalog LiveData, picks the card A/B item list from
     * remote config, prices each item and stores the result in a Success state.
     */
    suspend fun loadCrossSellItems(placementKey: String) {
        // first() suspends until the LiveData has a value; a null unwrap leaves page and products
        // null, so crossSellPricing later drops every item.
        val productData = ((remoteConfigProvider as CatalogRepository).catalog as LiveData<Outcome>).asFlow().first().unwrap() as Pair<ProductRequest, ProductsDomainModel>?
        val productPage = productData?.first
        val products = productData?.second

        val checker = productRepository as CrossSellChecker
        // Null until remote config has loaded, which leaves pageSkus null and the list null.
        val config = (checker.dispatcher as FirebaseConfigSource).remoteConfig.value?.unwrap() as RemoteConfigDomainModel?
        val pageSkus = config?.productPageCrossSell?.cardProductPageCrossSell

        // Only the "card" key has items; variant A is checked before B, so a user matching both
        // gets A's list, and any other key or variant gives null.
        val resolvedItemsRaw = if (placementKey == "card") {
            when {
                (checker.dataSource as CartViewModel).checkVariant(FeatureType.CARD_PRODUCT_PAGE_CROSS_SELL, "A") ->
                    pageSkus?.find { it.variantId == "A" }?.items
                (checker.dataSource as CartViewModel).checkVariant(FeatureType.CARD_PRODUCT_PAGE_CROSS_SELL, "B") ->
                    pageSkus?.find { it.variantId == "B" }?.items
                else -> null
            }
        } else null

        // Null stays null, meaning no section, while a list whose items all fail to price becomes
        // empty.
        val priced = resolvedItemsRaw
            ?.mapNotNull { crossSellPricing(it, productPage, products) }

        // Ignored unless the state is Success, so items that arrive after Retry has set Loading
        // are dropped.
        _state.update { current ->
            when (current) {
                is Success -> current.copy(crossSellItems = priced)
                else -> current
            }
        }
    }

    /**
     * Takes the options of the group whose id is formatKey, keeps those whose id starts with that
     * ProductFormat's filter (all when the format is unknown or has no filter), and sorts them by
     * id; for example, filter "sq" keeps "sq-2" and "sq-1" in that order and drops "rect-1".
     */
    private fun previewImagesFor(groups: List<OptionGroup>, formatKey: String): List<ProductOption> {
        // Throws when no group has this id.
        val group: OptionGroup = groups.first { it.id == formatKey }
        return group.options
            .filter { product ->
                val def = ProductFormat.entries.find { it.key == formatKey }
                val pat = def?.filter
                if (def == null || pat == null) true
                else product.id.startsWith(pat)
            }
            .sortedWith(compareBy<ProductOption> { it.id })
    }

    /**
     * Collects the detail image URLs of the media entry for formatKey in their stored order, and
     * throws when no entry has that format.
     */
    private fun imageUrlsFor(
        formatKey: String,
        media: List<ProductPageMediaDomainModel>
    ): ArrayList<String> {
        val entry: ProductPageMediaDomainModel = media.first { it.format == formatKey }
        val out = ArrayList<String>(entry.productDetailsImages.size)
        for (img in entry.productDetailsImages) {
            out += img.url
        }
        return out
    }

    /**
     * Returns URLs, not ids: simulations are grouped by position in first-seen order and the
     * narrowest of each group wins. For example, widths 800 and 400 at one position yield the
     * 400-wide URL.
     */
    private fun orderedIdsFor(
        formatKey: String,
        media: List<ProductPageMediaDomainModel>
    ): ArrayList<String> {
        val entry: ProductPageMediaDomainModel = media.first { it.format == formatKey }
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
                // Non-Success states are returned unchanged.
                _state.update { current ->
                    if (current !is Success) return@update current
                    val formatKey = event.format
                    val formatGroups: List<OptionGroup> = current.availableProductFormats.map { it.first }
                    // Throws when the key is missing from the groups, media or ProductFormat
                    // entries, or when the filter leaves no option.
                    val previewImages = previewImagesFor(formatGroups, formatKey)
                    // A format change always resets the selection to that format's first variant.
                    val variantId: String = previewImages.first().id
                    val orderedIds = orderedIdsFor(formatKey, current.allMedia)
                    val footer = imageUrlsFor(formatKey, current.allMedia)
                    val nextFormat = ProductFormat.entries.first { it.key == formatKey }

                    // previewImages receives the simulation URLs, and crossSellItems carry over
                    // unchanged.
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
                // Loading is set first so the screen shows progress; load runs apart from the
                // onStart one.
                _state.update { Loading }
                viewModelScope.launch { load() }
            }

            is VariantSelected -> {
                _state.update {
                    // The id is stored without checking it against availableProductVariants.
                    if (it is Success) it.copy(selectedVariantId = event.variantId) else it
                }
            }
        }
    }

    /**
     * Loads the page of the category [placement] (its first product page by rank, from the catalog API) and opens it
     * on its first format and that format's first variant; each format group goes with the catalog store's products
     * of its options (the back end's when the store lacks one), whose tiers are the prices shown. A failed call puts Failure (Retry loads again).
     */
    private suspend fun load() {
        // Any non-success call or a category without pages yields null; the lowest rank wins, so
        // ranks 3 and 1 pick 1.
        val page = (catalogRepository.fetchCategory(CATALOG_ID, placement) as? SuccessResult)?.data
            ?.productPages?.minByOrNull { it.rank }
            ?.let { (catalogRepository.fetchProductSummary(it.id) as? SuccessResult)?.data }
        // Empty groups also fail, since the first group is needed below.
        if (page == null || page.groups.isEmpty()) {
            _state.value = Failure
            return
        }
        // The catalog store's products (bundled or synced); the back end's when the store lacks one of the page's.
        val stored = remoteConfigProvider.products.value
        // If the store misses an option and the fetch also fails, the incomplete store is still
        // used.
        val products = stored?.takeIf { store -> page.groups.all { g -> g.options.all { store.findProductById(it.id) != null } } }
            ?: (catalogRepository.fetchProducts() as? SuccessResult)?.data ?: stored
        // Options with no matching product are left out of their group's list.
        val formats = page.groups.map { group ->
            group to ProductsDomainModel(group.options.mapNotNull { products?.findProductById(it.id) }, emptyList())
        }
        // The first group opens the page, so its id must also be a media format and a
        // ProductFormat key.
        val format = page.groups.first().id
        val variants = previewImagesFor(page.groups, format)
        // Cross-sell stays null until loadCrossSellItems fills it.
        _state.value = Success(
            page.media, orderedIdsFor(format, page.media), page.name, formats, variants, imageUrlsFor(format, page.media),
            ProductFormat.entries.first { it.key == format }, variants.first().id, null,
        )
        // Category "cards" maps to the "card" key; other categories pass unchanged and get no
        // items.
        loadCrossSellItems(if (page.categoryId == "cards") "card" else page.categoryId)
    }

    /** A cross-sell item's price: the lowest tier price of the products of its catalog item; null drops the item. */
    private fun crossSellPricing(
        item: ProductPageCrossSellItem,
        catalog: ProductRequest?,
        products: ProductsDomainModel?,
    ): CrossSellProductUi? {
        // Product ids missing from products are skipped.
        val items = catalog?.findItemById(item.id)?.productIds?.mapNotNull { products?.findProductById(it) }
        if (items.isNullOrEmpty()) return null
        // Tiers [5.0, 4.5] and [6.0] give 4.5, shown as "4.50".
        val price = items.minOf { product -> product.price.tiers.minOf { it.unitPrice } }
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return CrossSellProductUi(
            item.id, item.title, item.previewURL, String.format(Locale.US, "%.2f", price),
            hasMultiplePrices = items.size > 1 || items.any { it.price.tiers.size > 1 },
            showUnitQualifier = false, raldaVo = item.raldaVo, raldaVoId = item.raldaVoId,
        )
    }

    private companion object {
        /** The app's catalog, whose categories the catalog tab lists. */
        const val CATALOG_ID = "main"
    }
}
