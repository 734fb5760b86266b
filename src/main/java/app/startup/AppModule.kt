package app.startup

import org.koin.android.ext.koin.androidContext
import androidx.room.Room
import app.cart2.CartRepository
import app.gallery2.GalleryRepository
import app.cart3.CartManager
import app.ranges.ModelRanges
import app.ranges.ModelRangesExtra
import com.quarera.services.localDatasource.db.AppDatabase
import api.client.ApiClient
import api.client.HttpClientProvider
import api.feature.FeaturesApi
import api.feature.FeaturesFetcher
import analytics.renberix.RenberixTracker
import org.koin.android.ext.koin.androidApplication
import analytics.renberix.MessageSink
import app.analytics.adjust.AdjustScreenTracker
import app.analytics.adjust.ScreenTracker
import app.analytics.firebase.FirebaseWrapper
import app.analytics.firebase.FirebaseWrapperImpl
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AnalyticsSender
import app.analytics3.AttributionEvents
import app.di.ApiClientImpl
import app.di.HttpClientProviderImpl
import app.feature.FeatureFlags
import app.feature.CartFeatures
import app.feature.CartViewModel
import app.feature.LocalFeatureFlags
import app.feature.RemoteFeatureFlags
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.payment.CheckoutStore
import app.payment.PaymentParamsManager
import app.response.GkService
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import log.api.LogApi
import log.api.LogSender
import logapi.RemoteLogDataSource
import logs.upload.LogRepository
import logs.upload.LogRepositoryImpl
import logstorage.LocalLogDataSource
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.module.dsl.viewModel
import go.HelpMenuViewModel
import org.koin.dsl.module
import base.HostServices
import com.quarera.services.order.OrderLocalSourceImpl
import com.quarera.services.order.OrderServiceImpl
import recorder.NoScreenRecorder
import update.InAppUpdateManager
import update.InAppUpdateManagerImpl
import app.order2.OrdersApiClient
import app.orders.OrderLatestRepository
import app.order2.PageLayer
import permission.PermissionManager
import app.network.ApiCall
import config.ConfigRepository
import config.ConfigRepositoryImpl
import deeplink.DeeplinkStorageProvider
import push.PushHandler
import com.quarera.pelredor.ui.welcome.WelcomeViewModel
import flags.FeatureFlagsProvider
import flags.FeatureFlagsProviderImpl
import flags.FeaturesRemoteSource
import org.koin.dsl.onClose
import catalog.CatalogHttpService
import crash.CrashRecorder
import flags.FeatureFlagsRemoteSource
import crash.CrashRecorderImpl
import catalog.CatalogRepository
import api.product.ProductApi
import app.design.SimulationApi
import catalog.CatalogRemoteApi
import catalog.CatalogRemoteSource
import app.catalog.CatalogRepository as CatalogTabRepository
import catalog.SimulationRepository
import products.ProductsService
import products.ProductsServiceImpl
import products.ProductsSource
import api.product.ProductsLoader as ProductsApiLoader
import products.ProductsLoader as ProductsCacheLoader
import review.InAppReviewHelper
import storage.keyvalue.KeyValueStorage
import cart.CartActions
import cart.CartActionsHandler
import crosssell2.CrossSellChecker
import crosssell2.CrossSellCounters
import storage.keyvalue.KeyValueStorageImpl
import payments.GooglePayManager

/**
 * The app's Koin definitions, loaded by AppInitializer action 0 at start. The first commit gathers them in app.core2.LambdaDispatcher kind 12 (the
 * app.modules.* modules); each definition joins here when its class is in the build.
 */
val appModule = module {
    // The app's own shared services.
    single<KeyValueStorage> { KeyValueStorageImpl(androidContext()) }
    single { DeviceIdProvider(androidContext()) } bind DeviceIdSource::class
    single { StartupConfig(androidContext(), get()) } bind GkService::class
    single { LocalFeatureFlags(get(), get()) } bind FeatureFlags::class
    // Checkout payment parameters and the in-app review prompt.
    single { PaymentParamsManager() } bind CheckoutStore::class
    // The order confirmation's payment state (PaymentViewModel, as the first commit's plugin config defines it).
    viewModel { app.confirmation.PaymentViewModel(get(), get()) }
    single { InAppReviewHelper(androidContext()) }
    // The API client and the catalog endpoints.
    single { HttpClientProviderImpl(get<StartupConfig>()) } bind HttpClientProvider::class
    single { ApiClientImpl(get()) } bind ApiClient::class
    single { CatalogRepository(get()) } bind CatalogHttpService::class
    // The orders API.
    single { OrdersApiClient(get()) } bind PageLayer::class
    single { OrderLatestRepository(get<AppDatabase>().logDao()) }
    // The order sync.
    single { app.sync.SyncHost(get(), get<AppDatabase>().logDao()) }
    // the uploads of files other than the order's photos (pdfupload.PdfUploader's UploadRepository).
    single { app.sync.UploadUrlRemote(get()) }
    single { app.sync.UploadApiRepository(get(), get()) }
    // The designed products' PDFs, their upload records in the database's uploadPdf table.
    single<app.designinfo.data.LayerRepository> { app.designinfo.data.LayerDataSource(get()) }
    single {
        pdfupload.PdfUploader(androidContext(), get(), get(),
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
    } bind pdfupload.OrderCleanupCapability::class
    // The app's Room database (the cart tables) and the cart service.
    // Version 41; the chain covers every schema step from 1 (as the first commit's definition, ServiceFactory kind 20).
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "quarera_db").addMigrations(
            ModelRanges.RANGE_1_2, ModelRanges.RANGE_2_3, ModelRangesExtra.RANGE_3_4, ModelRangesExtra.RANGE_4_5,
            ModelRangesExtra.RANGE_5_6, ModelRangesExtra.RANGE_6_7, ModelRangesExtra.RANGE_7_8, ModelRangesExtra.RANGE_8_9,
            ModelRangesExtra.RANGE_9_10, ModelRanges.RANGE_10_11, ModelRanges.RANGE_11_12, ModelRanges.RANGE_12_13,
            ModelRanges.RANGE_13_14, ModelRanges.RANGE_14_15, ModelRanges.RANGE_15_16, ModelRanges.RANGE_16_17,
            ModelRanges.RANGE_17_18, ModelRanges.RANGE_18_19, ModelRanges.RANGE_19_20, ModelRanges.RANGE_20_21,
            ModelRanges.RANGE_21_22, ModelRanges.RANGE_22_23, ModelRanges.RANGE_23_24, ModelRanges.RANGE_24_25,
            ModelRanges.RANGE_25_26, ModelRanges.RANGE_26_27, ModelRanges.RANGE_27_28, ModelRanges.RANGE_28_29,
            ModelRanges.RANGE_29_30, ModelRanges.RANGE_30_31, ModelRanges.RANGE_31_32, ModelRanges.RANGE_32_33,
            ModelRanges.RANGE_33_34, ModelRanges.RANGE_34_35, ModelRanges.RANGE_35_36, ModelRanges.RANGE_36_37,
            ModelRanges.RANGE_37_38, ModelRangesExtra.RANGE_38_39, ModelRangesExtra.RANGE_39_40, ModelRangesExtra.RANGE_40_41,
        ).build()
    }
    single { CartRepository(get<AppDatabase>().cartItemDao()) }
    single { CartManager(get(), get(), get()) }
    // The permissions (one manager per activity or view model).
    factory { PermissionManager() }
    viewModel { WelcomeViewModel(get()) }
    // The main host's services (MainActivity injects them).
    single { DeeplinkStorageProvider(get()) }
    single { PushHandler() }
    single { app.network.ResponseMapper(get<app.survey2.SurveyRemoteSource>()) } bind ApiCall::class
    single { ConfigRepositoryImpl() } bind ConfigRepository::class
    single { FeatureFlagsProviderImpl(FeaturesRemoteSource(get(), get())) } bind FeatureFlagsProvider::class
    // The analytics log queue and its upload, the remote config source, the feature endpoint.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) } onClose { it?.cancel() }
    single { FirebaseConfigSource() } bind ConfigSource::class
    single { LocalLogDataSource(androidContext()) } onClose { it?.close() }
    single { LogSender(get()) } bind LogApi::class
    single { RemoteLogDataSource(get()) }
    single { LogRepositoryImpl(get(), get()) } bind LogRepository::class
    single { AnalyticsSender(get(), get(), get(), get<StartupConfig>()) }
    single { FeaturesFetcher(get()) } bind FeaturesApi::class
    single { RemoteFeatureFlags(get(), get()) } bind FeatureFlagsRemoteSource::class
    single { FirebaseWrapperImpl(androidContext()) } bind FirebaseWrapper::class
    single { AdjustScreenTracker() } bind ScreenTracker::class
    single<MessageSink> { RenberixTracker(androidApplication(), get(), get(), get(), get(), get(), get()) }
    single { AnalyticsEventLogger(get(), get(), get(), get(), get()) } bind AttributionEvents::class
    single { CrashRecorderImpl(get()) } bind CrashRecorder::class
    // The catalog and products as domain models, the products sync and its cache.
    single { ProductsApiLoader(get()) } bind ProductApi::class
    single { SimulationRepository(get()) } bind SimulationApi::class
    single { CatalogRemoteSource(get(), get(), get()) } bind CatalogRemoteApi::class
    single { ProductsCacheLoader(get(), get()) } bind ProductsSource::class
    single { ProductsServiceImpl(get(), get(), get(), get()) } bind ProductsService::class
    single { CatalogTabRepository(get()) }
    // The Google Pay flow of a checkout.
    factory { GooglePayManager(get()) }
    // The help menu's view model.
    viewModel { HelpMenuViewModel(get()) }
    // MainActivity's services, the cart badge, the orders' local source, the in-app update.
    single { OrderServiceImpl(OrderLocalSourceImpl(get()), get()) }
    single { HostServices(get(), NoScreenRecorder(), get()) }
    viewModel { base.CartViewModel(get(), get()) }
    single { InAppUpdateManagerImpl(androidContext(), get()) } bind InAppUpdateManager::class
    // The feature flags provider (A/B variants, cart limits) and the cross-sell checker on it.
    single { CartActionsHandler() } bind CartActions::class
    single { CartViewModel(get(), androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind CartFeatures::class
    single { CrossSellChecker(get(), get(), get()) } bind CrossSellCounters::class
    // The device's photos and albums from MediaStore, with their image cache.
    single { GalleryRepository(androidContext(), get()) }
    // The catalog store (bundled or cached products, and the catalog built from them).
    single { app.coroutines2.CatalogRepository(androidContext(), get(), get()) } bind app.coroutines2.FeatureFlags::class
    // The GardeVia review editor's view model, with the activity's openFrom, productId and cartItemId,
    // the boost's upscaler, photo uploader and upload records, the smart crop and the uploads its start clears, the catalog, the filters, the flags
    // and the gallery (its selected photos are the items when opened from a product page before the cart).
    viewModel { (openFrom: filters.NavigationDestination, productId: String?, cartItemId: String?) ->
        app.cropper.GardeViaViewModel(openFrom, productId, cartItemId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The smart crop's centres and face boxes, cached in PelteRexDatabase.
    single { Room.databaseBuilder(androidContext(), com.quarera.pelterex.data.local.database.PelteRexDatabase::class.java, "pelterex_db").build() }
    single { app.presets.PelteRexRepository(androidContext(), get()) }
    // The editor's mini-catalog (product group, size and quantity of the item under review).
    viewModel { gardevia.GardeViaViewModel(get(), get<app.coroutines2.FeatureFlags>(), get()) }
    // The backend's action calls (e-mail and user-info checks) and the checkout's remote source on them.
    single { app.action.ActionClient(get()) } bind app.action.ActionApi::class
    single { app.flow.RemoteDataSource(get(), get()) }
    // The product designer's view model, with DesignerFragment's cartItemId, productId, designId and productPageId.
    viewModel { (cartItemId: String?, productId: String, designId: String, productPageId: String) ->
        app.designer.callbacks.DesignerViewModel(cartItemId, productId, designId, productPageId, get(), get(), androidContext().contentResolver, get())
    }
    // The checkout flow's shared customer info and its Google Pay view model.
    viewModel { app.checkout.ui.CheckoutCustomerInfoViewModel(get(), get(), get(), get(), get()) }
    viewModel { (flow: app.checkout.ui.CheckoutCustomerInfoViewModel) -> app.checkout4.CheckoutViewModel(get(), get(), flow, get(), get()) }
    // The cart tab's and its mini-catalog's view models, with the order session (the checkout's) that tags
    // the cart's events; the editor's filters (FilterRepository, read from the filters.json asset) are passed on and never read by the cart.
    single { app.checkout.CheckoutOrderSession(get()) } bind app.order3.OrderUseCase::class
    viewModel { actions2.ActionViewModel(get<app.flow.RemoteDataSource>()) }
    viewModel {
        val orderId = app.checkout.CheckoutOrderSession(get()).getOrderId()
        app.checkout3.OrderRecapViewModel(orderId, get(), get<app.flow.RemoteDataSource>(), get(), get(), get())
    }
    // The first commit's UploadManager uploads the cart's photos for the checkout's OrderUploader.
    single {
        app.upload2.UploadManager(androidContext(), app.analytics.AnalyticsRepositoryImpl(get()), get(), app.orders.CartOrderRepository(get()),
            app.images.ImageStore(get(), get<AppDatabase>()), app.uploadapi.UploadApi(get()), app.media3.MediaLibrary(androidContext()), get())
    } binds arrayOf(app.upload2.ImageUploader::class, app.control.UploadsControl::class)
    factory { app.upload2.OrderUploader(get(), androidContext().contentResolver, get(), manager = get()) }
    // The order placed through the first commit's PlaceOrderUseCase, with the names it is given.
    single { uploads.UploadRepositoryImpl() } bind uploads.UploadRepository::class
    single { app.checkout.CheckoutOrderRemote(get()) }
    factory<cart.CartRepository> { app.checkout.CheckoutCartItems(get()) }
    factory {
        val events = get<app.analytics3.AnalyticsEventLogger>()
        com.quarera.services.order.PlaceOrderUseCase(
            get(), identity.IdProvider(), checkout.CheckoutRepositoryImpl(get()), get<app.checkout.CheckoutOrderRemote>(), get(),
            cleanup.CleanupUseCase(get()), object : analyticsstore.AnalyticsStore {}, get(), get(),
            tracking.AnalyticsManager(tracking.EventTracker(events), tracking.FirebaseTracker(com.google.firebase.analytics.FirebaseAnalytics.getInstance(androidContext()))),
            textassets.TextAssetRepository(), imagecompression.ImageCompressor(imagecompression.ImageCompressor.Worker(androidContext())),
            get(), get(), get(), remoteconfig.RemoteConfigImpl(),
        )
    }
    single { uploadsession.UploadSession() }
    factory { app.checkout.CheckoutOrderPlacer(get(), get(), get(), get(), app.checkout.CheckoutOrderSession(get())) }
    // The pickup store's selection: its stores, the recent stores kept in the settings, the device's location.
    single<app.pluginconfig.Settings> { app.pluginconfig.SettingsImpl(get()) }
    single { app.location.LocationUpdater(androidContext(), kotlinx.coroutines.MainScope()) }
    viewModel { app.store.StoreSelectionViewModel(app.store.StoreApi(get()), get(), app.pluginconfig.ItemListFetcher(get()), get(), get(), get()) }
    single<app.filters.FilterRepository> { app.filters.FilterRepositoryImpl(androidContext()) }
    viewModel { cart2.CartViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.product3.CartMiniCatalogViewModel(get(), get(), get(), get(), get(), get()) }
    // The help menu's feedback form and the debug menu, with the device and settings it edits.
    viewModel { feedback.FeedbackViewModel(get()) }
    single { app.debugmenu.StartupDependencies(get(), get(), get()) } bind app.response.SettingsSource::class
    viewModel { app.debugmenu.DebugMenuViewModel(get(), get(), get()) }
    // The catalog tab's catalog and the product page of a category.
    viewModel { (catalogId: String) -> catalog2.CatalogViewModel(catalogId, get()) }
    viewModel { (catalogId: String) -> app.product2.ProductPageViewModel(catalogId, get(), get(), get(), get()) }
    // The memories, the gallery tab's view models (albums, memory details, product selector) and
    // the designer's photo sheet.
    single { Room.databaseBuilder(androidContext(), com.quarera.services.galleryMemories.cache.GalleryMemoriesDatabase::class.java, "gallery_memories_db").build() }
    single { app.gallery.MemoriesRepository(androidContext(), get()) }
    viewModel { albums.AlbumsViewModel(get(), get()) }
    viewModel { (memoryId: Int) -> memorydetails.MemoryDetailsViewModel(memoryId, get(), get(), get()) }
    viewModel { (args: photoselection.PhotoSelectionArgs) ->
        photoselection.PhotoSelectionViewModel(args, get(), get(), get(), get())
    }
    viewModel {
        app.renvilia.RenviLiaBottomSheetViewModel(get(), get(), kotlinx.coroutines.Dispatchers.Main, kotlinx.coroutines.Dispatchers.IO)
    }
    // WorkManager's worker factory (PelreDorApp's configuration) and what it gives the attribution workers.
    single { app.analytics3.AttributionTrackerHelper(androidContext(), get()) }
    single { attribution.AttributionApiClient(get()) }
    single { AttributionWorkerFactory(get(), get(), get(), get()) }
    single { adjust.AdjustTracker(androidApplication(), get()) }
    single { app.config5.InstallAttributionReporter(androidContext(), get(), get()) }
    // The Play install referrer's listener (ServiceLocator kind 7), connected once by PelreDorApp's start.
    single { analytics.LaunchStateSource(get()) }
    single { app.config5.InstallReferrerListener(androidApplication(), get(), get(), get()) }
    // The push token's registration (ActionApi.register) and its repository.
    single<app.network.ProductSearchApi> { api.search.ProductRemoteSource(get()) }
    single<pushtoken.TokenRepository> { pushtoken.TokenRepositoryImpl(get(), get()) }
    // What RenberixTracker is given: the image store (MediaRepository, the uploadImage table); the tracker
    // calls neither it nor the subscription service (SubscribeUseCase, below).
    single<app.media3.ImageUploadRepository> { app.media3.MediaRepository(datasource.MediaSource(get<AppDatabase>().uploadImageDao())) }
    // The upscale API and the repository the boost asks.
    single { app.flow2.UpscaleApiClient(get()) } bind app.flow2.UpscaleService::class
    single { app.flow2.UpscaleRepository(get()) } bind app.flow2.UpscaleUseCase::class
    // The boost's upscaler (the API's result saved to the gallery, the pair kept in the app database's upscale table).
    single { app.media.MediaHolder(get<AppDatabase>()) }
    single { app.storage.ImageStorage() }
    single { app.boost.BoostUpscaler(androidContext(), get(), get(), get(), get(), get()) }
    // The orders as domain models (order history and details) from the orders API, the order history tab's view model.
    single { app.coroutines4.RemoteApiClient(get()) } bind app.coroutines4.OrderRepository::class
    viewModel { params -> com.quarera.pelredor.ui.order.orderhistory.OrderHistoryViewModel(params.getOrNull(), get(), get()) }
    viewModel { app.ui.lambda.OrderViewModel(get(), get(), get()) }
    // The live order status of an order, with its store from the stores API.
    single { app.orders2.StoreInfoRepository(app.store.StoreApi(get())) } bind app.orders2.InfoRepository::class
    viewModel { (orderId: String) -> app.orders2.OrderStatusViewModel(orderId, get(), get(), get()) }
    // What AppLifecycleAction's foreground/background steps read.
    single { app.startup.LaunchTracker(androidContext(), get()) }
    single { app.startup.PermissionChecker(androidContext()) }
    single { app.startup.OrderTunnel() }
    single { app.startup.ConnectivityService(androidContext()) }
    // The marketing opt-in of the customer info form through the Renberix subscribe API.
    single<renberix.SubscriberApi> { renberix.RenberixSubscriber(get()) }
    single<app.subscribe.SubscribeService> { app.subscribe.SubscribeUseCase(get()) }
    // The home feed, built from the remote config's feed sections and the priced catalog,
    // with this launch's install state for the returning-user banner.
    single<app.crop.AppModeProvider> { app.crop.InstallStateResolver(androidContext(), get()) }
    viewModel { app.feed2.HomeFeedViewModel(get(), get(), get(), get(), get(), get()) }
    // The orders flow screen's view model (the refund request that opens help).
    viewModel { orders.OrdersFlowViewModel() }
    // The card mini-catalog of a card in the cart.
    viewModel { app.calderix.SizeSelectionViewModel(get(), get(), get(), get(), get(), get()) }
    // The post-order state of the thank-you screen and its review decision.
    single { review.ReviewRepository(get()) }
    viewModel { app.checkout5.PostCheckoutViewModel(get(), get(), get(), get()) }
    // The coupon recovery endpoint (v3/coupons/recovery), on the app's API client.
    single { app.coupon.CouponRecoveryRepository(get()) } bind app.coupon.CouponRepository::class
    // The cross-sell offer's view model, pricing the offered product of its placement.
    viewModel { (placement: app.crosssell.internal.CrossSellPlacement) ->
        app.crosssell.internal.CrossSellViewModel(placement, get(), get())
    }
    // The surveys endpoint and the stores API.
    single { app.survey2.SurveyRemoteSource(get()) }
    single { app.serialization2.StoreApiClient(get()) } bind app.serialization2.StoreApi::class
    // The tracker of events, states and screens, queued on the app's scope.
    single { app.analytics.AnalyticsTracker(get(), get(), get()) } bind app.analytics.EventListener::class
    // The gallery tab's view model, with its host's permissions and photo import.
    viewModel { (permissions: app.permission.PermissionService, importer: app.photos.PhotoImporter) ->
        app.gallery3.GalleryViewModel(permissions, get(), get(), get(), importer, get(), app.gallery3.MediaPermissionPrefs(get()))
    }
    // The quantity-discount sheet's view model: a product's tiers from the catalog store.
    viewModel { (productId: String, productSizeName: String) -> app.quantity.RaldaVoViewModel(productId, productSizeName, get(), get(), get()) }
    // An order's details by its id (app.order.StateViewModel; no screen of the first commit asks for it yet).
    viewModel { (orderId: String) -> app.order.StateViewModel(orderId, get()) }
    // The cart items' repository that ServiceLocator resolves (index 17), on the cart store.
    single<app.network2.CartItemsRepository> { app.network2.ApiRepository(get()) }
    // The raw GET of one API path (gj.ApiRequestExecutor, on the app's API client; no first-commit caller asks for it yet).
    single<gj.RequestExecutor> { gj.ApiRequestExecutor(get()) }
}
