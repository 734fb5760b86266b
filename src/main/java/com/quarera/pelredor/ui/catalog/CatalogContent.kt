package com.quarera.pelredor.ui.catalog

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.catalog.CatalogActionHandler
import app.catalog.CatalogClickHandler
import androidx.fragment.app.FragmentActivity
import filters.NavigationDestination
import handlers.ResultHandler
import photoselection.PhotoSelectionArgs
import photoselection.PhotoSelectionViewModel
import app.quantity.RaldaVoTiers
import app.quantity.RaldaVoViewModel
import app.raldavo.ui.AnalyticsSource
import app.raldavo.ui.RaldaVoBottomSheet
import com.quarera.core.model.product.TiersDomainModel
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import input.pointer.RaldaVoListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.catalog.model.ProductRequest
import app.flow7.Outcome
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.analytics3.AnalyticsEventLogger
import app.cart3.CartManager
import app.catalog.CatalogFragmentAction
import app.navigation4.NavigationHelper
import selection.PhotoSelectionRepository
import app.feature.CartFeatures
import app.gallery2.GalleryRepository
import app.catalog.ui.ProductCatalogScreens
import app.product2.Failure
import app.product2.FormatSelected
import app.product2.Loading
import app.product2.ProductFormat
import app.product2.ProductPageEvent
import app.product2.ProductPageViewModel
import app.product2.Retry
import app.product2.Success
import app.product2.VariantSelected
import app.feed.SharedTransitionContent
import app.feed.ProductDetails
import catalog2.CatalogViewModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.get
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import catalog2.Success as CatalogLoaded

/**
 * CatalogFragment's joins to the app, written from its calls: [cartManager], [serviceHub] and [viewModel] (the
 * feature flags, whose HEADER_APP_ICON variant is the toolbar's logo) come from the Koin graph; [CatalogFrame] is the
 * tab's content: the catalog (its sections and categories, catalog2.CatalogViewModel) and, for a category, its
 * product page (ProductPageViewModel), where Select opens the photo picker (CatalogActionHandler: logged, its product kept in MainViewModel); cards open their categories directory.
 */
internal fun Fragment.cartManager(): CartManager = get()

internal fun Fragment.serviceHub(): CatalogServices = CatalogServices(this)

internal fun Fragment.viewModel(): Any = get<CartFeatures>()

/** CatalogFragmentAction's joins: the app's tracker, the photos selected for prints (its RaldaVo cell's quantity), the help opener. */
internal val CatalogFragment.analytics: AnalyticsEventLogger get() = get()

internal val CatalogFragment.catalogViewModel: PhotoSelectionRepository get() = get<GalleryRepository>().repository

internal val CatalogFragment.navigationHelper get() = NavigationHelper.Companion

/** CatalogClickHandler's joins: the openers on NavigationHelper's companion, as an instance's (its variant picks only a flag). */
internal fun NavigationHelper.Companion.openCustomProductsList(view: View, productName: String) = NavigationHelper(0).openCustomProductsList(view, productName)

internal fun NavigationHelper.Companion.navigateWithTag(view: View, destinationId: Int, arguments: Bundle?) = navigateWithTag(NavigationHelper(0), view, destinationId, arguments)

/** A category's product page, in the tab's own navigation. */
internal fun CatalogFragment.openCustomProduct(catalogId: String) = productPages?.navigate(ProductDetails(catalogId))

/** The product's quantity-discount sheet: the tiers RaldaVoViewModel loads for it; origin names the tap's screen. */
internal val CatalogFragment.raldaVoHandler get() = this

internal fun Fragment.showRaldaVo(productId: String, selectedItemsCount: Int, origin: AnalyticsSource) {
    val factory = viewModelFactory { initializer { get<RaldaVoViewModel> { parametersOf(productId, productId) } } }
    val discounts = ViewModelProvider(this, factory)[productId, RaldaVoViewModel::class.java]
    viewLifecycleOwner.lifecycleScope.launch {
        val loaded = discounts.uiState.first { it is RaldaVoTiers } as RaldaVoTiers
        // Prices are in US dollars, as the catalog's tiers are.
        val tiers = loaded.tiers.map { it as TiersDomainModel }.map { RaldaVoItemUiModel(it.from, it.unitPrice, "$") }
        val items = Moshi.Builder().build()
            .adapter<List<RaldaVoItemUiModel>>(Types.newParameterizedType(List::class.java, RaldaVoItemUiModel::class.java)).toJson(tiers)
        // The texts come from this fragment: the new sheet has no context until it is shown.
        val title = getString(R.string.quantity_discount_title, loaded.shortProductSizeName)
        val description = getString(R.string.quantity_discount_description, loaded.shortProductSizeName)
        RaldaVoBottomSheet().apply {
            arguments = bundleOf(
                "title" to title,
                "description" to description,
                "items" to items,
                "selectedItemsCount" to selectedItemsCount,
                "origin" to origin.name,
            )
        }.show(childFragmentManager, RaldaVoListener.RESULT_KEY)
    }
}

internal class CatalogServices(private val fragment: Fragment) {
    fun galleryRepository(): GalleryRepository = fragment.get()

    fun coroutineScheduler(): CoroutineDispatcher = Dispatchers.Main
}

/** CatalogActionHandler's joins: the feature flags (its gardeviaBeforeCart), NavigationHelper's openers as an instance's, the add to cart. */
internal val CatalogFragment.defaultCartFeaturesImpl get() = viewModel()

internal fun NavigationHelper.Companion.openCustomProducts(view: View, categoryId: String, productName: String) = NavigationHelper(0).openCustomProducts(view, categoryId, productName)

internal fun NavigationHelper.Companion.openGardeVia(activity: FragmentActivity, openFrom: NavigationDestination, productId: String?, cartItemId: String?) = activity.openGardeVia(openFrom, productId, cartItemId)

/**
 * The selected photos go into the cart as prints of [productId] (PhotoSelectionViewModel.addToCart, the gallery's path); then [onAdded].
 * The product selector's start is tracked with its product, as the first commit's selector screen does (CallbackLambda kind 23).
 */
internal fun PhotoSelectionRepository.addItemToCart(productId: String, onAdded: ResultHandler) = with(onAdded.fragment) {
    val factory = viewModelFactory { initializer { get<PhotoSelectionViewModel> { parametersOf(PhotoSelectionArgs("catalog", productId)) } } }
    val prints = ViewModelProvider(this, factory)[productId, PhotoSelectionViewModel::class.java]
    callbacks.CallbackLambda(23, get<app.analytics3.AttributionEvents>(), prints.args).invoke()
    viewLifecycleOwner.lifecycleScope.launch { prints.state.first { it != null }; onAdded(prints.addToCart()) }
}

/** The catalog app's own id: its categories are the tab's list. */
internal const val MAIN_CATALOG = "main"

/** CatalogClickHandler's kind for the live order status (any kind it names no other branch for). */
private const val ORDER_STATUS = 6

/** The catalog of cards (and the main catalog's category of them), whose categories are the designs' directory. */
internal const val CARDS = "cards"

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun CatalogFragment.CatalogFrame(@Suppress("UNUSED_PARAMETER") onPhotosAdded: (Int, Int) -> Unit, view: ComposeView) {
    val navController = rememberNavController().also { productPages = it }
    // MainActivity's productDetails link: the product's page (the first commit's catalog content runs it as an effect).
    val deeplinkProductId = arguments?.getString("deeplinkProductId")
    LaunchedEffect(deeplinkProductId) { openDeeplinkProduct(deeplinkProductId, navController) }
    // The first commit's catalog host (SharedTransitionContent) and its graph (NavHostContent): the home feed heading
    // the catalog (SectionEntry, app.ui.shop.HomeScreen), a catalog's product page (ProductDetails). A feed product, a
    // cross-sell item and a catalog category open their product page (ActionDispatcher kinds 1 and 0,
    // CatalogClickHandler: logged), cards their categories directory; a feed category its designs
    // (CatalogActionHandler: logged), a section's button its directory, a banner its deeplink; the product page's
    // Select the photo picker; a feed product's quantity-discount badge the RaldaVo sheet (CatalogClickHandler kind 3),
    // the latest order's progress its order (CatalogClickHandler's order-status branch: logged, the orders tab on it).
    val content = remember(navController) {
        val openCards: (Any?) -> Unit = { if (it == CARDS) CatalogClickHandler(this, 0)(it) }
        composableLambdaInstance(-1049316862, true, SharedTransitionContent(
            sharedScope = PaddingValues(0.dp),
            catalogId = null,
            navController = navController,
            onDetailsBack = CatalogClickHandler(this, 2),
            onCardSelected = CatalogActionHandler(this, 0),
            onProductPicked = openCards,
            onAction = { findNavController().navigate(R.id.customProductsListFragment, bundleOf("productName" to it)) },
            onDismiss = CatalogFragmentAction(this, 0),
            onShare = { link ->
                val uri = Uri.parse(link as String)
                (requireActivity() as MainActivity).handleDeeplink(uri.getQueryParameter("screen"), uri.getQueryParameter("id"))
            },
            onOpen = CatalogClickHandler(this, 3),
            onEdit = CatalogActionHandler(this, 2),
            onRemove = CatalogActionHandler(this, 1),
            onSave = CatalogFragmentAction(this, 1),
            onCancel = { navController.popBackStack() },
            onReset = {},
            onSearch = openCards,
            onOrder = CatalogClickHandler(this, ORDER_STATUS),
        ))
    }
    SharedTransitionLayout(content = sharedTransitionContent(content))
}

/**
 * The product of MainActivity's `productDetails` link (the `deeplinkProductId` argument), as the pending merged lambda
 * androidx.lifecycle.b1_2 kind 3 opens it: the argument is taken off first, then the catalog store's first item listing
 * the product (its category) opens its product page on it; when none lists it, nothing opens.
 */
private suspend fun CatalogFragment.openDeeplinkProduct(productId: String?, navController: NavController) {
    productId ?: return
    arguments?.remove("deeplinkProductId")
    @Suppress("UNCHECKED_CAST")
    val loaded = (get<app.coroutines2.CatalogRepository>().catalog as LiveData<Outcome>).asFlow().first().unwrap() as Pair<*, *>?
    val categoryId = (loaded?.first as ProductRequest?)?.items?.firstOrNull { productId in it.productIds }?.id ?: return
    navController.navigate(ProductDetails(categoryId, productId))
}

/** A composable lambda as SharedTransitionLayout's content (a plain cast: Kotlin's function-type cast takes it for a Function2). */
@Suppress("UNCHECKED_CAST")
private fun <T> sharedTransitionContent(content: Any): T = content as T

/** The catalog [catalogId]'s sections, each with its categories; a tap hands on the category's id. */
@Composable
fun CatalogScreen(catalogId: String, given: CatalogViewModel? = null, header: @Composable () -> Unit = {}, onCategory: (String) -> Unit) {
    val viewModel: CatalogViewModel = given ?: koinViewModel(key = catalogId) { parametersOf(catalogId) }
    val state by viewModel.stateFlow.collectAsState()
    when (val loaded = state) {
        is CatalogLoaded -> LazyColumn(Modifier.fillMaxSize()) {
            item { header() }
            for (section in loaded.catalog.sections.sortedBy { it.rank }) {
                item { Text(section.name, Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
                val categories = loaded.catalog.categories.filter { it.section == section.id }.sortedBy { it.rank }
                items(categories) { category ->
                    Text(category.name, Modifier.fillMaxWidth().clickable { onCategory(category.id) }.padding(16.dp))
                    HorizontalDivider()
                }
            }
        }
        catalog2.SectionEntry.FatalError -> Button(viewModel::refresh, Modifier.padding(16.dp)) {
            Text(stringResource(R.string.catalog_error_state_retry))
        }
        else -> Unit
    }
}

/**
 * The product page of a category (app.catalog.ui.ProductCatalogScreens on ProductPageViewModel): its placeholder while
 * it loads, Retry when it fails; a format tile's tap picks the format, Select hands the chosen product's id on to [onSelect], a cross-sell
 * item's id (a catalog id, as OpenCrossSell carries it) to [onCrossSell], a RaldaVo cell's tap to [onRaldaVo]. Once
 * loaded, the page opens once on [initialProductId] (a link's or a tap's product): its format, with it as the variant.
 */
@Composable
internal fun ProductPage(catalogId: String, onSelect: (String) -> Unit, onBack: () -> Unit, onCrossSell: (String) -> Unit, onRaldaVo: () -> Unit = {}, initialProductId: String? = null) {
    val viewModel: ProductPageViewModel = koinViewModel(key = catalogId) { parametersOf(catalogId) }
    val state by viewModel.state.collectAsState()
    var opened by rememberSaveable(catalogId) { mutableStateOf(initialProductId == null) }
    LaunchedEffect(viewModel) {
        if (opened) return@LaunchedEffect
        val loaded = viewModel.state.first { it is Success } as Success
        val format = loaded.availableProductFormats.firstOrNull { (_, products) -> products.products.any { it.id == initialProductId } }?.first?.id
        if (ProductFormat.entries.any { it.key == format }) {
            viewModel.onEvent(FormatSelected(format!!))
            viewModel.onEvent(VariantSelected(initialProductId!!))
        }
        opened = true
    }
    when (val page = state) {
        is Success -> ProductCatalogScreens.CatalogContent(
            page,
            onEvent = { event ->
                when (event) {
                    is ProductFormat -> viewModel.onEvent(FormatSelected(event.format))
                    is ProductPageEvent -> viewModel.onEvent(event)
                }
            },
            onNavigateToDesigner = { onSelect(page.selectedVariantId) },
            onBack = onBack,
            onCrossSellItemClicked = { id, _, _ -> onCrossSell(id as String) },
            onRaldaVoClicked = { onRaldaVo() },
        )
        Failure -> Button({ viewModel.onEvent(Retry) }, Modifier.padding(16.dp)) { Text(stringResource(R.string.catalog_error_state_retry)) }
        Loading -> ProductCatalogScreens.Divider()
    }
}
