/*
 * Turns each emission of the remote feed configuration into a home screen state. The state starts
 * as Loading, then buildFeed builds a Success from several sources: section data matched by id in
 * the config, catalog category entries fetched remotely, the first catalog outcome from
 * productsStore, the install mode, and the latest order id kept in preferences. Any section whose
 * config is missing or incomplete comes out as null and is left out of the feed. sectionsFlow is
 * shared in viewModelScope and stays active for 5 seconds after its last subscriber leaves.
 */
package app.feed2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.catalog.model.CatalogHomepageDomainModel
import app.catalog.model.ProductRequest
import app.coroutines2.FeatureFlags
import app.coroutines4.OrderRepository
import app.crop.AppMode
import app.crop.AppModeProvider
import app.crosssell.ProductPricing
import app.firebase.ConfigSource
import app.flow7.Outcome
import app.orders2.valueOrNull
import orders.OrderProgressStatus
import orders.OrderStatus
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductsDomainModel
import androidx.lifecycle.LiveData
import com.quarera.core.model.remoteconfig.Data
import com.quarera.core.model.remoteconfig.FeedConfigurationItem
import com.quarera.core.model.remoteconfig.Item
import com.quarera.core.model.remoteconfig.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import storage.keyvalue.KeyValueStorage

// Orchestrates: CatalogRemoteApi + ProductPricing + FeatureFlags + OrderRepository + KeyValueStorage (preferences)
class HomeFeedViewModel(
    config: ConfigSource,
    private val remoteConfigRepository: CatalogRemoteApi,
    private val orderRepository: OrderRepository,
    private val preferences: KeyValueStorage,
    private val productsStore: FeatureFlags,
    private val appModeProvider: AppModeProvider,
) : ViewModel() {

    /**
     * sectionsFlow sets this to Loading when collection starts and again on every config emission.
     */
    private val feedState = MutableStateFlow<HomeState>(Loading)

    // Rebuilds the feed each time the remote feed configuration changes
    val sectionsFlow: StateFlow<HomeState> = config.feedConfiguration.asFlow()
        .onStart { feedState.value = Loading }
        .onEach { feedState.value = Loading }
        .flowOn(Dispatchers.IO)
        .map { buildFeed(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Loading)

    /**
     * Each load runs in turn on this coroutine, so a slow fetch delays the whole feed. The result
     * is always Success, with null for each section that could not be built.
     */
    private suspend fun buildFeed(feedConfig: FeedConfigurationItem?): Success {
        // Each of these is null when its category fetch returns no value, and then its section
        // below is null too.
        val posters = loadSectionItems("posters")
        val cards = loadSectionItems("cards")
        // Suspends until the catalog LiveData holds a value and takes only that first one. If the
        // unwrapped value is null, both request and model stay null and are passed on as null to
        // the pricing lookups.
        @Suppress("UNCHECKED_CAST")
        val catalogPair = (productsStore.catalog as LiveData<Outcome>).asFlow().first().unwrap() as Pair<ProductRequest, ProductsDomainModel>?
        val request = catalogPair?.first
        val model = catalogPair?.second

        // The returning-user banner is only built for the UPDATE and CLASSIC install states.
        val isUpdateInstall = appModeProvider.resolveInstallState() in listOf(AppMode.UPDATE, AppMode.CLASSIC)
        val latestOrder = loadLatestOrder()

        // Null unless the section has both an imageUrl and a deeplink.
        val photobook = findSectionData(feedConfig?.sections, "photobook_section")
            ?.let { model -> model.imageUrl?.let { imageUrl -> model.deeplink?.let { link -> PhotobookSection(imageUrl, link) } } }
        val returningUser = if (isUpdateInstall) {
            findSectionData(feedConfig?.sections, "returning_user_banner_section")
                ?.let { model -> model.imageUrl?.let { imageUrl -> model.deeplink?.let { link -> ReturningUserBannerSection(imageUrl, link) } } }
        } else null

        // All five optional styling fields must be present, which makes the !! calls below hold.
        // title and withBorder are passed on as they are.
        val welcome = findSectionData(feedConfig?.sections, "welcome_section")?.let { m ->
            if (m.subtitle != null && m.imageUrl != null && m.titleTextColor != null && m.subtitleTextColor != null && m.backgroundColor != null) {
                WelcomeSection(
                    title = m.title, subtitle = m.subtitle!!, imageUrl = m.imageUrl!!,
                    titleColor = m.titleTextColor!!, subtitleColor = m.subtitleTextColor!!, backgroundColor = m.backgroundColor!!, withBorder = m.withBorder
                )
            } else null
        }
        // cells is only checked for being non-empty. The entries shown come from the fetched cards
        // list, not from cells.
        val cardssection = cards?.let {
            findSectionData(feedConfig?.sections, "cards_section")?.let { m ->
                val id = m.productName; val entries = m.cells; val svcId = m.btnLabel
                if (id != null && svcId != null && entries?.isNotEmpty() == true) {
                    CustomizableProductSection(id, m.title, svcId, cards)
                } else null
            }
        }
        val postersSection = posters?.let {
            findSectionData(feedConfig?.sections, "posters_section")?.let { m ->
                val id = m.productName; val entries = m.cells; val svcId = m.btnLabel
                if (id != null && svcId != null && entries?.isNotEmpty() == true) {
                    CustomizableProductSection(id, m.title, svcId, posters)
                } else null
            }
        }
        // The coupon_section lookup is repeated for title and deeplink. The !! holds because the
        // same search just returned a non-null value.
        val couponData = findSectionData(feedConfig?.sections, "coupon_section")?.coupon
        val couponSection = couponData?.let {
            CouponSection(title = findSectionData(feedConfig?.sections, "coupon_section")!!.title, subtitle = it.description, buttonText = it.code, buttonDeeplink = findSectionData(feedConfig?.sections, "coupon_section")!!.deeplink)
        }

        // All three product sections share the same catalog request and model for pricing.
        val bestSellersSection = buildSectionFromItems(feedConfig, "best_sellers_section", request, model)
        val wallArtSection = buildSectionFromItems(feedConfig, "wall_art_section", request, model)
        val giftsSection = buildSectionFromItems(feedConfig, "gifts_section", request, model)

        // The arguments are positional, so their order must match the Success constructor.
        return Success(latestOrder, photobook, returningUser, welcome, cardssection, postersSection,
            bestSellersSection, couponSection, wallArtSection, giftsSection)
    }

    private suspend fun buildSectionFromItems(
        config: FeedConfigurationItem?, targetId: String,
        request: ProductRequest?, model: ProductsDomainModel?,
    ): HomeSection? {
        // Returns null when the section is absent or has no items. Items without pricing are
        // dropped, so a section whose items all lack pricing has an empty product list.
        val data = findSectionData(config?.sections, targetId) ?: return null
        val items = data.items
        if (items.isNullOrEmpty()) return null
        val builtItems = items.mapNotNull { buildItem(it, request, model) }
        return HomeSection(title = data.title, products = builtItems)
    }

    // Data block of the first section with the given id
    private fun findSectionData(sections: List<Section>?, targetId: String): Data? =
        sections?.find { it.id == targetId }?.block?.data

    // Loads the homepage entries of the given catalog category
    private suspend fun loadSectionItems(activityId: String): List<CustomizableProductCategory>? {
        // The category id is passed to the remote API. A response without a value gives null.
        val response = remoteConfigRepository.fetchProductById(activityId)
        val homepage: CatalogHomepageDomainModel = response.valueOrNull() ?: return null
        return homepage.categoryHomepages.map { e -> CustomizableProductCategory(e.id, e.name, e.previewUrl) }
    }

    suspend fun loadLatestOrder(): OrderProgress? {
        // An absent or empty stored id means no order card is shown and no fetch is made.
        val orderId = preferences.get("latest_order_id_key", null, String::class) as String?
        if (orderId.isNullOrEmpty()) return null
        val fetchResult = orderRepository.getOrder(orderId)
        // Only orders whose status has a matching progress step are shown
        val order = fetchResult.valueOrNull()
            ?.takeIf { fetched -> OrderProgressStatus.entries.any { it.status == OrderStatus.fromValue(fetched.status) } }
        // The takeIf above keeps only orders whose status matches an OrderProgressStatus entry, so
        // first below always finds a match.
        return if (order != null) {
            // Takes the first preview URL of each of the first three items and skips items that
            // have none. For example, three items where one has no previews give two URLs.
            OrderProgress(
                orderId = order.id, customerName = order.user.firstname,
                estimatedPickupTime = order.estimatedPickupTime, timeZone = order.store.timezone,
                status = OrderProgressStatus.entries.first { it.status == OrderStatus.fromValue(order.status) },
                previewsUrl = ArrayList(order.items.take(3).mapNotNull { it.previewUrls.firstOrNull() }),
            )
        } else null
    }

    // Computes product pricing and builds a display item
    suspend fun buildItem(
        data: Item, request: ProductRequest?, model: ProductsDomainModel?,
    ): Product? {
        // Null when no pricing is found for the id. buildSectionFromItems then drops the item.
        val priceInfo = ProductPricing.findPricing(data.id, request, model, remoteConfigRepository) ?: return null
        return Product(
            id = data.id, title = data.title, previewUrl = data.previewURL,
            price = priceInfo.price, hasMultiplePrices = priceInfo.hasMultiplePrices,
            showUnitQualifier = priceInfo.showUnitQualifier,
            raldaVo = data.raldaVo,
            raldaVoId = data.raldaVoId,
        )
    }
}
