package app.startup

import org.koin.android.ext.koin.androidContext
import api.client.ApiClient
import api.client.HttpClientProvider
import app.di.ApiClientImpl
import app.di.HttpClientProviderImpl
import app.feature.FeatureFlags
import app.feature.LocalFeatureFlags
import app.payment.CheckoutStore
import app.payment.PaymentParamsManager
import app.response.GkService
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSource
import org.koin.dsl.bind
import org.koin.dsl.module
import app.order2.OrdersApiClient
import app.order2.PageLayer
import catalog.CatalogHttpService
import catalog.CatalogRepository
import review.InAppReviewHelper
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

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
    single { InAppReviewHelper(androidContext()) }
    // Issue 9 (a): the API client and the catalog endpoints.
    single { HttpClientProviderImpl(get<StartupConfig>()) } bind HttpClientProvider::class
    single { ApiClientImpl(get()) } bind ApiClient::class
    single { CatalogRepository(get()) } bind CatalogHttpService::class
    // Issue 11 (orders): the orders API.
    single { OrdersApiClient(get()) } bind PageLayer::class
}
