/*
 * Declares a Koin module that registers the app's services, repositories, trackers and interactors
 * for dependency injection. Each single entry is built once, on first request, and then shared,
 * while each factory entry builds a new instance on every lookup. Constructor arguments come from
 * get(), which Koin resolves by type from the loaded modules when the instance is created, so the
 * order of declarations in the block does not matter. The products store is the one entry with its
 * own setup: it uses the catalog cached by the products repository or falls back to a bundled
 * asset.
 */
package app.handlers

import analytics.AnalyticsDispatcher
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AnalyticsSender
import analytics.AnalyticsTracker
import android.content.Context
import attribution.AttributionTracker
import campaigns.CampaignTracker
import app.cart2.CartRepository
import cartactions.CartInteractor
import cartactions.SettingsInteractor
import catalog.ProductsStore
import catalog.ProductsSync
import checkout.CheckoutManager
import com.quarera.core.model.filemodel.ProductsFileModel
import com.quarera.core.model.product.ProductsDomainModel
import consent.ConsentManager
import coordinator.AppCoordinator
import device.DeviceInfo
import storage.RaldaVoRepository
import eventlog.EventLogger
import gallery.Gallery
import json.parseJson
import app.upload.flow.n
import app.designinfo.data.LayerRepository
import app.media3.MediaRepository
import app.orders.OrderLatestRepository
import org.koin.dsl.module
import outcome.Success
import platformlog.PlatformLogger
import productdata.readAsset
import productdata.toDomainModel
import products.ProductsRepository
import products.ProductsRepositoryImpl
import pushtoken.TokenRepository
import review.InAppReviewHelper
import session.SessionHolder
import app.presets.PelteRexRepository
import tracking.TrackingRepository
import app.sync.UploadRepository

val serviceDefinitions = module {
    single {
        ContextHandler(get(), get())
    }
    // Builds the shared ProductsStore and sets its products inside this block, so the instance
    // Koin hands out already has a catalog.
    single {
        val context = get<Context>()
        val productsRepository = get<ProductsRepository>()
        val store = ProductsStore()
        // The cast requires the ProductsRepository binding to be ProductsRepositoryImpl, as
        // registered below; any other implementation would throw ClassCastException here.
        val cached = (productsRepository as ProductsRepositoryImpl).cachedProducts()
        // Without a cached catalog, the bundled products.json asset is used instead.
        val model = if (cached is Success<*> && cached.data != null) {
            cached.data as ProductsDomainModel
        } else {
            // If the asset cannot be parsed into a model, requireNotNull throws and resolving the
            // store fails.
            requireNotNull(
                parseJson(ProductsFileModel::class.java, readAsset(context, "products.json"))
                    ?.let { toDomainModel(it) }
            )
        }
        store.products = n.b(requireNotNull(model))
        store
    }
    single {
        ProductsSync(get(), get(), get())
    }
    single {
        AppCoordinator(get(), get(), get(), get(), get(), get())
    }
    single {
        DeviceInfo(get())
    }
    single {
        SessionHolder()
    }
    single {
        ProductsRepositoryImpl(get(), get())
    }
    single {
        CartRepository(get())
    }
    single {
        MediaRepository(get())
    }
    single {
        OrderLatestRepository(get(), get())
    }
    single {
        TrackingRepository(get(), get())
    }
    single {
        RaldaVoRepository(get(), get())
    }
    single {
        LayerRepository(get(), get())
    }
    single {
        UploadRepository(get())
    }
    single {
        InAppReviewHelper(get())
    }
    single {
        Gallery(get(), get())
    }
    single {
        ConsentManager(get())
    }
    // A factory, so each injection gets a new logger instead of a shared one.
    factory {
        AnalyticsEventLogger(get())
    }
    single {
        CampaignTracker(get(), get(), get())
    }
    single {
        PlatformLogger(get())
    }
    single {
        EventLogger(get(), get())
    }
    single {
        AttributionTracker(get(), get(), get(), get(), get(), get(), get())
    }
    single {
        AnalyticsSender(get(), get(), get(), get())
    }
    single {
        AnalyticsDispatcher(get(), get(), get(), get(), get())
    }
    single {
        TokenRepository(get(), get())
    }
    single {
        AnalyticsTracker(get(), get(), get(), get())
    }
    single {
        CheckoutManager(get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        PelteRexRepository(get(), get())
    }
    factory {
        CartInteractor(get())
    }
    factory {
        SettingsInteractor(get())
    }
}
