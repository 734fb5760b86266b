package app.feed2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.catalog.model.CatalogHomepageDomainModel
import app.catalog.model.ProductRequest
import app.coroutines2.FeatureFlags
import app.coroutines4.OrderRepository
import app.core3.ServiceHub
import app.crop.AppMode
import app.crop.AppModeProvider
import app.crosssell.ProductPricing
import app.firebase.ConfigSource
import app.flow7.dataOrNull
import app.orders.OrderStatus
import app.feed2.OrderProgress
import app.pluginconfig.SessionRepository
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductsDomainModel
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
    private val sessionRepository: SessionRepository,
    private val remoteConfigRepository: CatalogRemoteApi,
    private val orderRepository: OrderRepository,
    private val preferences: KeyValueStorage,
    private val productsStore: FeatureFlags,
    private val appModeProvider: AppModeProvider,
) : ViewModel() {

    private val feedState = MutableStateFlow<ViewModelState>(ViewModelState.Loading)

    // Rebuilds the feed each time the remote feed configuration changes
    val sectionsFlow: StateFlow<ViewModelState> = config.feedConfiguration.asFlow()
        .onStart { feedState.value = ViewModelState.Loading }
        .onEach { feedState.value = ViewModelState.Loading }
        .flowOn(Dispatchers.IO)
        .map { buildFeed(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ViewModelState.Loading)

    private suspend fun buildFeed(feedConfig: FeedConfigurationItem?): CursorHolder {
        val posters = loadSectionItems("posters")
        val cards = loadSectionItems("cards")
        // Takes only the catalog value current at build time; if it unwraps to null, both request
        // and model stay null and are passed on to pricing.
        val catalogPair = productsStore.catalog.asFlow().first().unwrap()
        val request = catalogPair?.first
        val model = catalogPair?.second

        // Only UPDATE and CLASSIC install states count as update installs; any other state gets no
        // returning-user banner.
        val isUpdateInstall = appModeProvider.resolveInstallState() in listOf(AppMode.UPDATE, AppMode.CLASSIC)
        val latestOrder = loadLatestOrder()

        // The photobook banner is shown only when both imageUrl and link are set.
        val photobook = findSectionData(feedConfig?.banners, "photobook_section")
            ?.let { model -> model.imageUrl?.let { imageUrl -> model.link?.let { link -> PhotobookSection(imageUrl, link) } } }
        val returningUser = if (isUpdateInstall) {
            findSectionData(feedConfig?.banners, "returning_user_banner_section")
                ?.let { model -> model.imageUrl?.let { imageUrl -> model.link?.let { link -> ReturningUserBanner(imageUrl, link) } } }
        } else null

        val welcome = findSectionData(feedConfig?.sections, "welcome_section")?.let { m ->
            if (m.subtitle != null && m.imageUrl != null && m.titleColor != null && m.subTitleColor != null && m.backgroundColor != null) {
                WelcomeSection(
                    title = m.title, subtitle = m.subtitle!!, imageUrl = m.imageUrl!!,
                    titleColor = m.titleColor!!, subTitleColor = m.subTitleColor!!, backgroundColor = m.backgroundColor!!, buttonAction = m.buttonAction
                )
            } else null
        }
        // The cards section needs both a successful catalog load and a config entry with id,
        // serviceId and at least one entry; the entries shown come from the catalog, not from the
        // config.
        val cardssection = cards?.let {
            findSectionData(feedConfig?.sections, "cards_section")?.let { m ->
                val id = m.id; val entries = m.entries; val svcId = m.serviceId
                if (id != null && svcId != null && entries?.isNotEmpty() == true) {
                    PosterSection(id, m.title, cards, svcId)
                } else null
            }
        }
        // Same rules as the cards section, applied to posters.
        val postersSection = posters?.let {
            findSectionData(feedConfig?.sections, "posters_section")?.let { m ->
                val id = m.id; val entries = m.entries; val svcId = m.serviceId
                if (id != null && svcId != null && entries?.isNotEmpty() == true) {
                    PosterSection(id, m.title, posters, svcId)
                } else null
            }
        }
        val couponData = findSectionData(feedConfig?.sections, "coupon_section")?.coupon
        // A coupon section appears only when the coupon_section data carries a coupon; its title
        // is read from that same section.
        val couponSection = couponData?.let {
            ServiceHub(title = findSectionData(feedConfig?.sections, "coupon_section")!!.title, subtitle = it.subtitle, buttonText = it.buttonText, buttonDeeplink = it.buttonDeeplink)
        }

        val bestSellersSection = buildSectionFromItems(feedConfig, "best_sellers_section", request, model)
        val wallArtSection = buildSectionFromItems(feedConfig, "wall_art_section", request, model)
        val giftsSection = buildSectionFromItems(feedConfig, "gifts_section", request, model)

        return CursorHolder(latestOrder, photobook, returningUser, welcome, cardssection, postersSection,
            bestSellersSection, couponSection, wallArtSection, giftsSection)
    }

    private suspend fun buildSectionFromItems(
        config: FeedConfigurationItem?, targetId: String,
        request: ProductRequest?, model: ProductsDomainModel?,
    ): HomeSection? {
        // An id absent from the config, or a null config, gives no section.
        val data = findSectionData(config?.sections, targetId) ?: return null
        val items = data.items
        // A missing or empty item list yields no section at all.
        if (items.isNullOrEmpty()) return null
        // Items without pricing are skipped, so a section can end up with fewer items than
        // configured, or none.
        val builtItems = items.mapNotNull { buildItem(it, request, model) }
        return HomeSection(title = data.title, items = builtItems)
    }

    // Data block of the first section with the given id
    private fun findSectionData(sections: List<Section>?, targetId: String): Data? =
        sections?.find { it.id == targetId }?.block?.data

    // Loads the homepage entries of the given catalog category
    private suspend fun loadSectionItems(activityId: String): List<SectionEntry>? {
        val response = remoteConfigRepository.fetchProductById(activityId)
        // A failed fetch yields null, which later drops the section built from these entries.
        val homepage: CatalogHomepageDomainModel = dataOrNull(response) ?: return null
        return homepage.categoryHomepages.map { e -> SectionEntry(entryId = e.id, entryName = e.name, imageUrl = e.previewUrl) }
    }

    private suspend fun loadLatestOrder(): LatestOrder? {
        // With no stored id, or an empty one, no order is fetched.
        val orderId = preferences.get("latest_order_id_key", null, String::class) as String?
        if (orderId.isNullOrEmpty()) return null
        val fetchResult = orderRepository.fetchOrder(orderId)
        // Only orders whose status has a matching progress step are shown
        val order = dataOrNull(fetchResult)
            ?.takeIf { fetched -> OrderProgress.entries.any { it.orderStatus == OrderStatus.fromValue(fetched.status) } }
        return if (order != null) {
            LatestOrder(
                id = order.id, ownerName = order.user.name,
                estimatedPickupDate = order.estimatedPickupTime, timeZone = order.store.timeZone,
                status = OrderProgress.entries.first { it.orderStatus == OrderStatus.fromValue(order.status) },
                previewUri = sx.n.V0(order.items.take(3)).map { it.previewUrl },
            )
        } else null
    }

    // Computes product pricing and builds a display item
    private suspend fun buildItem(
        data: Item, request: ProductRequest?, model: ProductsDomainModel?,
    ): HomeItem? {
        // Returns null when no pricing is found, which removes the item from its section.
        val priceInfo = ProductPricing.findPricing(data.id, request, model, remoteConfigRepository) ?: return null
        return HomeItem(
            entryId = data.id, entryName = data.title, imageUrl = data.previewURL,
            price = priceInfo.price, hasMultiplePrices = priceInfo.hasMultiplePrices,
            showUnitQualifier = priceInfo.showUnitQualifier,
            qualifyingDiscountRuleId = data.raldaVo,
            discountPromotionId = data.raldaVoId,
        )
    }
}
