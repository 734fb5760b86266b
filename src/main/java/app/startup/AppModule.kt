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
    // Issue 5 (c): the app's own shared services.
    single<KeyValueStorage> { KeyValueStorageImpl(androidContext()) }
    single { DeviceIdProvider(androidContext()) } bind DeviceIdSource::class
    single { StartupConfig(androidContext(), get()) } bind GkService::class
    single { LocalFeatureFlags(get(), get()) } bind FeatureFlags::class
    // Issue 11 (b, d): checkout payment parameters and the in-app review prompt.
    single { PaymentParamsManager() } bind CheckoutStore::class
    // Job 56: the order confirmation's payment state (PaymentViewModel, as the first commit's plugin config defines it).
    viewModel { app.confirmation.PaymentViewModel(get(), get()) }
    single { InAppReviewHelper(androidContext()) }
    // Issue 9 (a): the API client and the catalog endpoints.
    single { HttpClientProviderImpl(get<StartupConfig>()) } bind HttpClientProvider::class
    single { ApiClientImpl(get()) } bind ApiClient::class
    single { CatalogRepository(get()) } bind CatalogHttpService::class
    // Issue 11 (orders): the orders API.
    single { OrdersApiClient(get()) } bind PageLayer::class
    single { OrderLatestRepository(get<AppDatabase>().logDao()) }
    // Issue 11 (c), orders: the order sync (job 70).
    single { app.sync.SyncHost(get(), get<AppDatabase>().logDao()) }
    // the uploads of files other than the order's photos (pdfupload.PdfUploader's UploadRepository).
    single { app.sync.UploadUrlRemote(get()) }
    single { app.sync.UploadApiRepository(get(), get()) }
    // Issue 11 (b), uploads (job 57): the designed products' PDFs, their upload records in the database's uploadPdf table.
    single<app.designinfo.data.LayerRepository> { app.designinfo.data.LayerDataSource(get()) }
    single {
        pdfupload.PdfUploader(androidContext(), get(), get(),
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
    } bind pdfupload.OrderCleanupCapability::class
    // Issue 9 (d), cart: the app's Room database (the cart tables) and the cart service.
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
    // Issue 8 (a) and 5 (c): the permissions (one manager per activity or view model).
    factory { PermissionManager() }
    viewModel { WelcomeViewModel(get()) }
    // Issue 8 (a): the main host's services (MainActivity injects them).
    single { DeeplinkStorageProvider(get()) }
    single { PushHandler() }
    single { app.network.ResponseMapper(get<app.survey2.SurveyRemoteSource>()) } bind ApiCall::class
    single { ConfigRepositoryImpl() } bind ConfigRepository::class
    single { FeatureFlagsProviderImpl(FeaturesRemoteSource(get(), get())) } bind FeatureFlagsProvider::class
    // Issue 8 (b, d): the analytics log queue and its upload, the remote config source, the feature endpoint.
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
    // Issue 9 (a), catalog: the catalog and products as domain models, the products sync and its cache.
    single { ProductsApiLoader(get()) } bind ProductApi::class
    single { SimulationRepository(get()) } bind SimulationApi::class
    single { CatalogRemoteSource(get(), get(), get()) } bind CatalogRemoteApi::class
    single { ProductsCacheLoader(get(), get()) } bind ProductsSource::class
    single { ProductsServiceImpl(get(), get(), get(), get()) } bind ProductsService::class
    single { CatalogTabRepository(get()) }
    // Issue 11 (checkout): the Google Pay flow of a checkout.
    factory { GooglePayManager(get()) }
    // Issue 11 (d), help: the help menu's view model (job 64).
    viewModel { HelpMenuViewModel(get()) }
    // Issue 8 (a), main host: MainActivity's services, the cart badge, the orders' local source, the in-app update.
    single { OrderServiceImpl(OrderLocalSourceImpl(get()), get()) }
    single { HostServices(get(), NoScreenRecorder(), get()) }
    viewModel { base.CartViewModel(get(), get()) }
    single { InAppUpdateManagerImpl(androidContext(), get()) } bind InAppUpdateManager::class
    // Issue 8 (d), flags: the feature flags provider (A/B variants, cart limits) and the cross-sell checker on it.
    single { CartActionsHandler() } bind CartActions::class
    single { CartViewModel(get(), androidContext(), get(), get(), get(), get(), get(), get(), get()) } bind CartFeatures::class
    single { CrossSellChecker(get(), get(), get()) } bind CrossSellCounters::class
    // Issue 9 (c), photos: the device's photos and albums from MediaStore, with their image cache.
    single { GalleryRepository(androidContext(), get()) }
    // Issues 7 and 9, coroutines2: the catalog store (bundled or cached products, and the catalog built from them).
    single { app.coroutines2.CatalogRepository(androidContext(), get(), get()) } bind app.coroutines2.FeatureFlags::class
    // Issue 10 (a), gardevia: the GardeVia review editor's view model, with the activity's openFrom, productId and cartItemId (job 37),
    // the boost's upscaler, photo uploader and upload records (job 39), the smart crop and the uploads its start clears, the catalog, the filters, the flags
    // and the gallery (its selected photos are the items when opened from a product page before the cart).
    viewModel { (openFrom: filters.NavigationDestination, productId: String?, cartItemId: String?) ->
        app.cropper.GardeViaViewModel(openFrom, productId, cartItemId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Issue 10 (b), smartcrop: the smart crop's centres and face boxes, cached in PelteRexDatabase (job 38).
    single { Room.databaseBuilder(androidContext(), com.quarera.pelterex.data.local.database.PelteRexDatabase::class.java, "pelterex_db").build() }
    single { app.presets.PelteRexRepository(androidContext(), get()) }
    // Issue 10 (a), gardevia: the editor's mini-catalog (product group, size and quantity of the item under review).
    viewModel { gardevia.GardeViaViewModel(get(), get<app.coroutines2.FeatureFlags>(), get()) }
    // Issues 11 and 5, actionclient: the backend's action calls (e-mail and user-info checks) and the checkout's remote source on them (jobs 51, 53).
    single { app.action.ActionClient(get()) } bind app.action.ActionApi::class
    single { app.flow.RemoteDataSource(get(), get()) }
    // Issue 10 (c), designer: the product designer's view model, with DesignerFragment's cartItemId, productId, designId and productPageId (jobs 41, 46).
    viewModel { (cartItemId: String?, productId: String, designId: String, productPageId: String) ->
        app.designer.callbacks.DesignerViewModel(cartItemId, productId, designId, productPageId, get(), get(), androidContext().contentResolver, get())
    }
    // Issue 11 (a, b), checkout: the checkout flow's shared customer info and its Google Pay view model (jobs 49-58).
    viewModel { app.checkout.ui.CheckoutCustomerInfoViewModel(get(), get(), get(), get(), get()) }
    viewModel { (flow: app.checkout.ui.CheckoutCustomerInfoViewModel) -> app.checkout4.CheckoutViewModel(get(), get(), flow, get(), get()) }
    // Issues 9 (d) and 11 (d), carthelp: the cart tab's and its mini-catalog's view models (jobs 47, 48), with the order session (the checkout's) that tags
    // the cart's events; the editor's filters (FilterRepository, read from the filters.json asset) are passed on and never read by the cart.
    single { app.checkout.CheckoutOrderSession(get()) } bind app.order3.OrderUseCase::class
    viewModel { actions2.ActionViewModel(get<app.flow.RemoteDataSource>()) }
    viewModel {
        val orderId = app.checkout.CheckoutOrderSession(get()).getOrderId()
        app.checkout3.OrderRecapViewModel(orderId, get(), get<app.flow.RemoteDataSource>(), get(), get(), get())
    }
    // Job 57: the first commit's UploadManager uploads the cart's photos for the checkout's OrderUploader.
    single {
        app.upload2.UploadManager(androidContext(), app.analytics.AnalyticsRepositoryImpl(get()), get(), app.orders.CartOrderRepository(get()),
            app.images.ImageStore(get(), get<AppDatabase>()), app.uploadapi.UploadApi(get()), app.media3.MediaLibrary(androidContext()), get())
    } binds arrayOf(app.upload2.ImageUploader::class, app.control.UploadsControl::class)
    factory { app.upload2.OrderUploader(get(), androidContext().contentResolver, get(), manager = get()) }
    // Issue 11 (b), checkout: the order placed through the first commit's PlaceOrderUseCase, with the names it is given.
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
    // The pickup store's selection (job 50): its stores, the recent stores kept in the settings, the device's location.
    single<app.pluginconfig.Settings> { app.pluginconfig.SettingsImpl(get()) }
    single { app.location.LocationUpdater(androidContext(), kotlinx.coroutines.MainScope()) }
    viewModel { app.store.StoreSelectionViewModel(app.store.StoreApi(get()), get(), app.pluginconfig.ItemListFetcher(get()), get(), get(), get()) }
    single<app.filters.FilterRepository> { app.filters.FilterRepositoryImpl(androidContext()) }
    viewModel { cart2.CartViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.product3.CartMiniCatalogViewModel(get(), get(), get(), get(), get(), get()) }
    // The help menu's feedback form (job 65) and the debug menu (job 68), with the device and settings it edits.
    viewModel { feedback.FeedbackViewModel(get()) }
    single { app.debugmenu.StartupDependencies(get(), get(), get()) } bind app.response.SettingsSource::class
    viewModel { app.debugmenu.DebugMenuViewModel(get(), get(), get()) }
    // Issue 9 (a) and (b), catalog: the catalog tab's catalog and the product page of a category (jobs 21, 22).
    viewModel { (catalogId: String) -> catalog2.CatalogViewModel(catalogId, get()) }
    viewModel { (catalogId: String) -> app.product2.ProductPageViewModel(catalogId, get(), get(), get(), get()) }
    // Issue 9 (c), gallery: the memories, the gallery tab's view models (albums, memory details, product selector) and
    // the designer's photo sheet (jobs 29-34).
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
    // Issue 8 (b, c), startpush: WorkManager's worker factory (PelreDorApp's configuration) and what it gives the attribution workers (jobs 13, 14).
    single { app.analytics3.AttributionTrackerHelper(androidContext(), get()) }
    single { attribution.AttributionApiClient(get()) }
    single { AttributionWorkerFactory(get(), get(), get(), get()) }
    single { adjust.AdjustTracker(androidApplication(), get()) }
    single { app.config5.InstallAttributionReporter(androidContext(), get(), get()) }
    // Issue 8 (c), referrer: the Play install referrer's listener (ServiceLocator kind 7), connected once by PelreDorApp's start (job 13).
    single { analytics.LaunchStateSource(get()) }
    single { app.config5.InstallReferrerListener(androidApplication(), get(), get(), get()) }
    // Issue 8 (c), startpush: the push token's registration (ActionApi.register) and its repository (jobs 9, 10).
    single<app.network.ProductSearchApi> { api.search.ProductRemoteSource(get()) }
    single<pushtoken.TokenRepository> { pushtoken.TokenRepositoryImpl(get(), get()) }
    // What RenberixTracker is given (job 12): the image store (MediaRepository, the uploadImage table); the tracker
    // calls neither it nor the subscription service (SubscribeUseCase, below).
    single<app.media3.ImageUploadRepository> { app.media3.MediaRepository(datasource.MediaSource(get<AppDatabase>().uploadImageDao())) }
    // Issue 10 (b), boost: the upscale API and the repository the boost asks (job 39).
    single { app.flow2.UpscaleApiClient(get()) } bind app.flow2.UpscaleService::class
    single { app.flow2.UpscaleRepository(get()) } bind app.flow2.UpscaleUseCase::class
    // boost (job 39): the upscaler (the API's result saved to the gallery, the pair kept in the app database's upscale table).
    single { app.media.MediaHolder(get<AppDatabase>()) }
    single { app.storage.ImageStorage() }
    single { app.boost.BoostUpscaler(androidContext(), get(), get(), get(), get(), get()) }
    // Issue 11 (c), orders: the orders as domain models (order history and details) from the orders API, the order history tab's view model (jobs 59-60).
    single { app.coroutines4.RemoteApiClient(get()) } bind app.coroutines4.OrderRepository::class
    viewModel { params -> com.quarera.pelredor.ui.order.orderhistory.OrderHistoryViewModel(params.getOrNull(), get(), get()) }
    viewModel { app.ui.lambda.OrderViewModel(get(), get(), get()) }
    // The live order status of an order (job 61), with its store from the stores API.
    single { app.orders2.StoreInfoRepository(app.store.StoreApi(get())) } bind app.orders2.InfoRepository::class
    viewModel { (orderId: String) -> app.orders2.OrderStatusViewModel(orderId, get(), get(), get()) }
    // Issue 8 (b), lifecycle: what AppLifecycleAction's foreground/background steps read (job 2).
    single { app.startup.LaunchTracker(androidContext(), get()) }
    single { app.startup.PermissionChecker(androidContext()) }
    single { app.startup.OrderTunnel() }
    single { app.startup.ConnectivityService(androidContext()) }
    // Issue 11 (d), subscribe: the marketing opt-in of the customer info form through the Renberix subscribe API (job 52).
    single<renberix.SubscriberApi> { renberix.RenberixSubscriber(get()) }
    single<app.subscribe.SubscribeService> { app.subscribe.SubscribeUseCase(get()) }
    // Issue 9 (a)/(b), feed: the home feed (job 20), built from the remote config's feed sections and the priced catalog,
    // with this launch's install state for the returning-user banner.
    single<app.crop.AppModeProvider> { app.crop.InstallStateResolver(androidContext(), get()) }
    viewModel { app.feed2.HomeFeedViewModel(get(), get(), get(), get(), get(), get()) }
    // Issue 11 (c), orders flow (s8go): the orders flow screen's view model (the refund request that opens help, job 63).
    viewModel { orders.OrdersFlowViewModel() }
    // Issue 9 (b)/(d), catalog and cart (s8ca): the card mini-catalog of a card in the cart (job 28).
    viewModel { app.calderix.SizeSelectionViewModel(get(), get(), get(), get(), get(), get()) }
    // Issue 11 (b), thank-you (s8pc): the post-order state of the thank-you screen and its review decision (job 58).
    single { review.ReviewRepository(get()) }
    viewModel { app.checkout5.PostCheckoutViewModel(get(), get(), get(), get()) }
    // Issue 11 (a), chk: the coupon recovery endpoint (v3/coupons/recovery), on the app's API client.
    single { app.coupon.CouponRecoveryRepository(get()) } bind app.coupon.CouponRepository::class
    // Issue 9 (b)/(d), cartcat: the cross-sell offer's view model (job 27), pricing the offered product of its placement.
    viewModel { (placement: app.crosssell.internal.CrossSellPlacement) ->
        app.crosssell.internal.CrossSellViewModel(placement, get(), get())
    }
    // Issues 8 and 11 (saho), help and model: the surveys endpoint and the stores API.
    single { app.survey2.SurveyRemoteSource(get()) }
    single { app.serialization2.StoreApiClient(get()) } bind app.serialization2.StoreApi::class
    // Issue 8 (start8), analytics: the tracker of events, states and screens (job 15), queued on the app's scope.
    single { app.analytics.AnalyticsTracker(get(), get(), get()) } bind app.analytics.EventListener::class
    // Issue 9 (c), gallery29: the gallery tab's view model (job 29), with its host's permissions and photo import.
    viewModel { (permissions: app.permission.PermissionService, importer: app.photos.PhotoImporter) ->
        app.gallery3.GalleryViewModel(permissions, get(), get(), get(), importer, get(), app.gallery3.MediaPermissionPrefs(get()))
    }
    // Issue 7 (a)/(b), uiab: the quantity-discount sheet's view model (job 26): a product's tiers from the catalog store.
    viewModel { (productId: String, productSizeName: String) -> app.quantity.RaldaVoViewModel(productId, productSizeName, get(), get(), get()) }
    // An order's details by its id (app.order.StateViewModel; no screen of the first commit asks for it yet).
    viewModel { (orderId: String) -> app.order.StateViewModel(orderId, get()) }
    // Issue 7 (c), uic: the cart items' repository that ServiceLocator resolves (index 17), on the cart store.
    single<app.network2.CartItemsRepository> { app.network2.ApiRepository(get()) }
    // The raw GET of one API path (gj.ApiRequestExecutor, on the app's API client; no first-commit caller asks for it yet).
    single<gj.RequestExecutor> { gj.ApiRequestExecutor(get()) }
}
