package app.ui.shop

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feed2.CustomizableProductSection
import app.feed2.FeedRowRenderer
import app.feed2.HomeFeedViewModel
import app.feed2.OrderProgress
import app.feed2.ProductItemContent
import app.feed2.ProductSection
import app.feed2.Success
import app.ui.screens.OrderProgressStatusBar
import coil3.compose.AsyncImage
import com.quarera.pelredor.ui.catalog.MAIN_CATALOG
import com.quarera.pelredor.ui.catalog.CatalogScreen as CatalogList
import org.koin.androidx.compose.koinViewModel

/**
 * The home feed (HomeFeedViewModel's sections, in the order of the first commit's home grid, NavGraphBuilderLambda
 * kind 2): one leading section (welcome, returning-user banner, photobook banner or coupon), the cards and posters
 * categories, the best sellers, the latest order's progress, wall art and gifts. A product hands on its id to [onProduct], a category its section's product name
 * and its id to [onCategory], a section's button its product name to [onProductName], a banner its deeplink to
 * [onDeeplink], a tap on the welcome header to [onWelcome], a product's quantity-discount badge its id to [onRaldaVo],
 * the latest order's progress its order's id to [onOrder].
 * The products are the first commit's cards (ProductItemContent) in the catalog host's shared transition scopes.
 * Nothing shows until the feed is built.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeScreen(
    onProduct: (String) -> Unit,
    onCategory: (String, String) -> Unit,
    onProductName: (String) -> Unit,
    onDeeplink: (String) -> Unit,
    onRaldaVo: (String) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
    onWelcome: () -> Unit = {},
    onOrder: (String) -> Unit = {},
    viewModel: HomeFeedViewModel = koinViewModel(),
) {
    val products: @Composable (ProductSection) -> Unit = { Products(it, onProduct, onRaldaVo, animatedVisibilityScope, sharedTransitionScope) }
    val state by viewModel.sectionsFlow.collectAsState()
    val feed = state as? Success ?: return
    Column(Modifier.fillMaxWidth()) {
        // One leading section: the welcome section wins over the returning-user banner, which wins over the photobook
        // banner; the coupon shows only without any of them.
        val welcome = feed.welcomeSection
        val returningUser = feed.returningUserBannerSection
        val photobook = feed.photobookSection
        val coupon = feed.couponSection
        when {
            welcome != null -> {
                Text(welcome.title, Modifier.clickable(onClick = onWelcome).padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
                Text(welcome.subtitle, Modifier.padding(horizontal = 16.dp))
            }
            returningUser != null -> Banner(returningUser.imageUrl) { onDeeplink(returningUser.deeplink) }
            photobook != null -> Banner(photobook.imageUrl) { onDeeplink(photobook.deeplink) }
            coupon != null -> {
                Text(coupon.title, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
                coupon.subtitle?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
                coupon.buttonText?.let { code ->
                    Button({ coupon.buttonDeeplink?.let(onDeeplink) }, Modifier.padding(16.dp)) { Text(code) }
                }
            }
        }
        // Then the cards and posters categories, and the product carousels with the latest order's progress after
        // the first of them.
        feed.cardsSection?.let { Categories(it, onCategory, onProductName, 0) }
        feed.postersSection?.let { Categories(it, onCategory, onProductName, 1) }
        feed.bestSellersSection?.let { products(it) }
        feed.orderProgress?.let { LiveOrderStatus(it, onOrder) }
        feed.wallArtSection?.let { products(it) }
        feed.giftsSection?.let { products(it) }
    }
}

/**
 * The catalog tab's home, as CatalogScreenContent calls it (with its composer): the main catalog's sections and
 * categories under the home feed above. The feed's products go to [onAction] (ActionDispatcher kind 1: their product
 * page), its categories to [onSelect], its sections' buttons to [onCheckout], its banners' deeplinks to [onHelp], its
 * welcome header to [onSettings], its products' quantity-discount badges to [onAbout], its latest order's progress to
 * [onOrder]; the catalog's categories to [onBack].
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HomeScreen(
    shopClient: Any?, onBack: (Any?) -> Unit, onSelect: (String, String) -> Unit, onAction: (Any?) -> Unit,
    onCheckout: (Any?) -> Unit, onSettings: () -> Unit, onHelp: (Any?) -> Unit, onAbout: (Any?) -> Unit, onOrder: (Any?) -> Unit,
    animatedVisibilityScope: AnimatedContentScope, sharedTransitionScope: SharedTransitionScope, composer: Composer, changedFlags: Int,
) {
    val content: @Composable () -> Unit = {
        CatalogList(MAIN_CATALOG, header = {
            HomeScreen(
                onProduct = onAction, onCategory = onSelect, onProductName = onCheckout, onDeeplink = onHelp, onRaldaVo = onAbout,
                animatedVisibilityScope = animatedVisibilityScope, sharedTransitionScope = sharedTransitionScope, onWelcome = onSettings,
                onOrder = onOrder,
            )
        }, onCategory = onBack)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun Banner(imageUrl: String, onClick: () -> Unit) {
    AsyncImage(imageUrl, null, Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick))
}

/** The latest order's progress: the first commit's bar of the order's steps (ScreenHelpersKt); a tap hands on the order's id. */
@Composable
private fun LiveOrderStatus(order: OrderProgress, onOrder: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onOrder(order.orderId) }.padding(16.dp)) {
        OrderProgressStatusBar(Modifier, order.status, currentComposer, 0)
    }
}

@Composable
private fun Categories(section: CustomizableProductSection, onCategory: (String, String) -> Unit, onProductName: (String) -> Unit, variant: Int) {
    Text(section.title, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
    // The first commit's row content (FeedRowRenderer: variant 0 the cards row, 1 the posters row) shows each category's
    // ProductTile, whose tap hands the section's product name and the category's id to onCategory.
    val categories = section.customizableProductCategories
    LazyRow {
        items(categories.size, itemContent = FeedRowRenderer(categories, onCategory, section.productName, variant) as @Composable LazyItemScope.(Int) -> Unit)
    }
    Button({ onProductName(section.productName) }, Modifier.padding(horizontal = 16.dp)) { Text(section.buttonLabel) }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun Products(
    section: ProductSection, onProduct: (String) -> Unit, onRaldaVo: (String) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope, sharedTransitionScope: SharedTransitionScope,
) {
    Text(section.title, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
    LazyRow {
        items(section.products.size) { index ->
            ProductItemContent(section.products, onProduct, onRaldaVo, animatedVisibilityScope, sharedTransitionScope, index)
        }
    }
}
