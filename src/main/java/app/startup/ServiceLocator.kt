/*
 * Resolves one dependency from the application's Koin scope per call, with serviceIndex fixed at
 * construction picking which type. Indices 0 to 21 each map to one type, and every other index,
 * including negatives, resolves SectionEntry. The result is returned as Any, so callers cast it to
 * the type that matches the index they were built with.
 */
package app.startup

import analytics.renberix.MessageSink
import app.analytics.AnalyticsService
import app.analytics3.AttributionEvents
import app.analytics3.AttributionTrackerHelper
import app.feature.CartViewModel
import app.cart3.CartManager
import app.crop.AppModeProvider
import app.feature.CartFeatures
import app.coroutines2.FeatureFlags
import app.feed.InvalidationTracker
import app.firebase.ConfigSource
import app.network2.CartItemsRepository
import app.order3.OrderUseCase
import pdfupload.OrderCleanupCapability
import app.config5.InstallReferrerListener
import app.ui.common.SectionEntry
import app.upload2.OrderAnalyticsGateway
import attribution.AttributionApiClient
import catalog.CatalogRemoteApi
import com.quarera.pelredor.app.PelreDorApp
import crash.CrashRecorder
import deviceid.DeviceIdSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import pushtoken.TokenRepository
import storage.keyvalue.KeyValueStorage

/**
 * getKoinScope is marked as internal Koin API, which is why the opt-in is needed here.
 */
@OptIn(KoinInternalApi::class)
class ServiceLocator(
    private val app: PelreDorApp,
    private val serviceIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Each call resolves again from the scope rather than caching, so whether the same
        // instance comes back depends on how the type is declared in the Koin modules. A type with
        // no definition makes get throw at call time.
        return when (serviceIndex) {
            // Both nulls mean no qualifier and no parameters, so only an unqualified definition of
            // each type matches.
            0 -> app.getKoinScope().get<Any>(ConfigSource::class, null, null)
            1 -> app.getKoinScope().get<Any>(AttributionEvents::class, null, null)
            2 -> app.getKoinScope().get<Any>(AttributionTrackerHelper::class, null, null)
            3 -> app.getKoinScope().get<Any>(CartFeatures::class, null, null)
            4 -> app.getKoinScope().get<Any>(FeatureFlags::class, null, null)
            5 -> app.getKoinScope().get<Any>(OrderAnalyticsGateway::class, null, null)
            6 -> app.getKoinScope().get<Any>(AppModeProvider::class, null, null)
            7 -> app.getKoinScope().get<Any>(InstallReferrerListener::class, null, null)
            8 -> app.getKoinScope().get<Any>(CartViewModel::class, null, null)
            9 -> app.getKoinScope().get<Any>(OrderCleanupCapability::class, null, null)
            10 -> app.getKoinScope().get<Any>(DeviceIdSource::class, null, null)
            11 -> app.getKoinScope().get<Any>(CartManager::class, null, null)
            12 -> app.getKoinScope().get<Any>(OrderUseCase::class, null, null)
            13 -> app.getKoinScope().get<Any>(AnalyticsService::class, null, null)
            14 -> app.getKoinScope().get<Any>(MessageSink::class, null, null)
            15 -> app.getKoinScope().get<Any>(KeyValueStorage::class, null, null)
            16 -> app.getKoinScope().get<Any>(CrashRecorder::class, null, null)
            17 -> app.getKoinScope().get<Any>(CartItemsRepository::class, null, null)
            18 -> app.getKoinScope().get<Any>(CatalogRemoteApi::class, null, null)
            19 -> app.getKoinScope().get<Any>(TokenRepository::class, null, null)
            20 -> app.getKoinScope().get<Any>(AttributionApiClient::class, null, null)
            21 -> app.getKoinScope().get<Any>(InvalidationTracker::class, null, null)
            else -> app.getKoinScope().get<Any>(SectionEntry::class, null, null)
        }
    }
}
