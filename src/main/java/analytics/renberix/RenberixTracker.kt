/*
 * Builds Renberix events and profiles from app state, passes them to the Renberix SDK, and
 * displays incoming FCM pushes. Every event goes through addDefaultProperties, which adds device
 * and app identity, and the event methods return early unless the remote config has
 * crmServiceEnabled set. Cart and checkout calls send a cart list through withImageUrls, which
 * takes one snapshot and pairs it with per-item image URLs before the emitters, given this
 * tracker, report it. Push token and profile updates skip the remote config check and report any
 * failure through UiHelpers instead of throwing.
 */
package analytics.renberix

import android.app.Application
import androidx.lifecycle.i1
import androidx.lifecycle.m0_2
import app.cart.CartItem
import app.checkout6.CheckoutInputModel
import app.core3.FcmRemoteMessage
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.log.UiHelpers
import app.media3.ImageUploadRepository
import app.response.ResponseService
import app.subscribe.SubscribeService
import appinfo.AppInfo
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import com.renberix.analytics.model.Profile
import com.renberix.analytics.model.ProfileKey
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.pelredor.features.fcm.FcmMessageService
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSource
import helpers.HashHelper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import push.NotificationDisplayer
import storage.keyvalue.KeyValueStorage

/**
 * Sends screen, product, profile, cart and checkout data to Renberix, and shows the push messages it receives as a
 * MessageSink.
 */
class RenberixTracker(
    private val application: Application,
    private val deviceIdSource: DeviceIdSource,
    private val keyValueStorage: KeyValueStorage,
    private val imageUploadRepository: ImageUploadRepository,
    private val subscribeService: SubscribeService,
    private val configSource: ConfigSource,
    private val responseService: ResponseService,
) : MessageSink, app.tracking.CheckoutTracker {

    /** [addDefaultProperties] for the cart and checkout emitters. */
    internal fun addDefaultProperties(event: Event): Event = event.addDefaultProperties()

    /**
     * Adds device id, version name, version code, package name and app label to each event;
     * deviceIdSource must be a DeviceIdProvider, or the cast throws to the caller.
     */
    private fun Event.addDefaultProperties(): Event {
        return this
            .setProperty(EventKey.CUSTOM("DeviceId"), (deviceIdSource as DeviceIdProvider).getDeviceId())
            .setProperty(
                EventKey.CUSTOM("AppVersion"),
                try {
                    // A null versionName gives an empty string; an exception is reported through
                    // HashHelper and also gives an empty string, so the event is still built.
                    application.applicationContext.packageManager
                        .getPackageInfo(application.applicationContext.packageName, 0).versionName ?: ""
                } catch (e: Throwable) {
                    HashHelper.report("getVersionName failed: ", e.message, true)
                    ""
                }
            )
            .setProperty(EventKey.CUSTOM("AppBuild"), AppInfo.versionCode(application))
            .setProperty(EventKey.CUSTOM("AppPackageName"), application.packageName)
            .setProperty(
                EventKey.CUSTOM("AppName"),
                try {
                    // A null applicationInfo or label gives an empty string, and exceptions are
                    // handled as for AppVersion above.
                    application.applicationContext.packageManager
                        .getPackageInfo(application.applicationContext.packageName, 0).applicationInfo
                        ?.loadLabel(application.applicationContext.packageManager)?.toString() ?: ""
                } catch (e: Throwable) {
                    HashHelper.report("getAppName failed: ", e.message, true)
                    ""
                }
            )
    }

    override fun handleFcmMessage(
        remoteMessage: FcmRemoteMessage,
        context: FcmMessageService
    ) {
        // Both data entries are set in place before NotificationDisplayer reads the message, so
        // this order matters; an exception from either step is caught and reported, not thrown to
        // the messaging service.
        val result = runCatching {
            // Marks the message as high priority before it is displayed
            remoteMessage.data.apply {
                this["google.delivered_priority"] = "high"
                this["channel_importance"] = "4"
            }
            NotificationDisplayer(remoteMessage).show(context)
        }
        result.exceptionOrNull()?.also { UiHelpers.reportThrowable(it) }
    }

    companion object {
        /** Reports each distinct non-null value of [source] to [crm] as a screen enter. */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun buildLifecycleFlow(
            crm: RenberixTracker,
            source: m0_2<*>,
        ): Flow<Unit> {
            // Values become strings and consecutive duplicates are dropped, so A, A, B reports A
            // and then B; the flow is cold, so nothing is reported until a caller collects it.
            return i1.a(source)
                .filterNotNull()
                .map { it.toString() }
                .distinctUntilChanged()
                .mapLatest { crm.trackScreenEnter(it) }
        }
    }

    private fun isRemoteConfigEnabled(): Boolean {
        // True only when the remote config value unwraps to a RemoteConfigDomainModel whose
        // crmServiceEnabled is true; a null value or another type gives false, and a configSource
        // that is not a FirebaseConfigSource makes the cast throw.
        return ((configSource as FirebaseConfigSource).remoteConfig.value?.unwrap() as? com.quarera.core.model.remoteconfig.RemoteConfigDomainModel)?.crmServiceEnabled == true
    }

    fun trackScreenEnter(name: String, catalogName: String? = null, categoryId: String? = null) {
        if (!isRemoteConfigEnabled()) return
        // Only names that match a ScreenInfo screenName are tracked, and they are sent under that
        // entry's displayName; any other name returns without an event.
        val info = ScreenInfo.entries.firstOrNull { it.screenName == name } ?: return
        val event = renberixScreenEnterEvent()
            .addDefaultProperties()
            .setProperty(EventKey.CUSTOM("Name"), info.displayName)
            .apply {
                catalogName?.let { setProperty(EventKey.CUSTOM("CatalogName"), catalogName) }
                categoryId?.let { setProperty(EventKey.CUSTOM("CategoryId"), categoryId) }
            }
        Renberix.createEvent(event)
    }

    private fun renberixScreenEnterEvent() = Event(EventMetric.CUSTOM("Screen Enter"))

    override fun report(screen: String) = trackScreenEnter(screen)

    override fun trackProductViewed(productId: String) {
        if (!isRemoteConfigEnabled()) return
        val event = renberixProductViewedEvent()
            .addDefaultProperties()
            .setProperty(EventKey.CUSTOM("ProductId"), productId)
        Renberix.createEvent(event)
    }

    private fun renberixProductViewedEvent() = Event(EventMetric.VIEWED_PRODUCT)

    /**
     * The cart's items once (the first value of [cartItems]) with the image URLs that the cart and checkout emitters
     * report as an item's ProductUrl: the first photo of each item that has a product page, by that page's id.
     */
    private fun withImageUrls(cartItems: Flow<List<CartItem>>): Flow<Pair<List<CartItem>, List<Pair<String?, String?>>>> =
        cartItems.take(1).map { items ->
            items to items.mapNotNull { item -> item.getProductPageId()?.let { item.getImageUrls(false).firstOrNull() to it } }
        }

    /** ADDED_TO_CART with the [items] just added to the cart (AddedToCartEventEmitter). */
    suspend fun trackAddedToCart(items: List<CartItem>) {
        if (!isRemoteConfigEnabled()) return
        // flowOf lets a plain list take the checkout path, and take(1) emits just this list; items
        // without a product page id get no URL pair, so three items with one missing an id give
        // two pairs.
        withImageUrls(flowOf(items)).collect(AddedToCartEventEmitter(this))
    }

    /** Checkout with the cart's items, [cart]'s totals and coupon, and the pickup store [storeId] (CheckoutEventEmitter). */
    suspend fun trackCheckout(cartItems: Flow<List<CartItem>>, cart: CheckoutInputModel?, storeId: String?) {
        if (!isRemoteConfigEnabled()) return
        // Suspends until cartItems first emits and uses only that value; if the flow completes
        // without emitting, nothing is reported.
        withImageUrls(cartItems).collect(CheckoutEventEmitter(this, cart, storeId))
    }

    fun registerPushToken(token: String) {
        // Runs without the remote config check; an SDK failure is reported instead of thrown.
        runCatching {
            Renberix.setPushToken(token)
        }.exceptionOrNull()?.also { UiHelpers.reportThrowable(it) }
    }

    fun updateProfile(customerInfo: CheckoutCustomerInfoDomainModel) {
        // The DeviceIdProvider cast is inside runCatching, so a failed cast is reported like any
        // other failure.
        runCatching {
            val profile = renberixProfile(application, (deviceIdSource as DeviceIdProvider).getDeviceId(), customerInfo.firstName, customerInfo.lastName, customerInfo.email, customerInfo.phoneNumber)
            Renberix.setProfile(profile)
        }.exceptionOrNull()?.also { UiHelpers.reportThrowable(it) }
    }

    private fun renberixProfile(application: Application, deviceId: String, firstName: String?, lastName: String?, email: String?, phoneNumber: String?): Profile {
        // First and last name can be null values; AppVersionLast holds the version code, the same
        // value as AppBuild on events, not the version name.
        val extraProperties = mapOf(
            ProfileKey.FIRST_NAME to firstName,
            ProfileKey.LAST_NAME to lastName,
            ProfileKey.CUSTOM("DeviceIdLast") to deviceId,
            ProfileKey.CUSTOM("PlatformLast") to "ANDROID",
            ProfileKey.CUSTOM("PackageNameLast") to application.packageName,
            ProfileKey.CUSTOM("AppVersionLast") to AppInfo.versionCode(application),
        )
        // Email and phone number go to Profile's own parameters, not to the property map.
        return Profile(properties = extraProperties, email = email, phoneNumber = phoneNumber)
    }
}
