/*
 * Holds the cart's price and item limits, the upscale DPI window, feature flags and A/B feature
 * variants, and exposes them as StateFlows and LiveData. Construction starts a media fetch that
 * fills the variant list and logo and then sets isReady. It also collects remote config on the
 * main thread, and applyConfig applies each loaded model. In debug builds, values stored under
 * "debug_" keys take precedence over remote values, both at startup and on each config.
 * trackFeature logs an analytics event at most once per feature type for each instance.
 */
package app.feature

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.flow7.LoadingState
import app.flow7.ProgressObserver
import app.response.BuildType
import app.response.GkService
import app.startup.StartupConfig
import app.tasks2.MediaRepository

import cart.CartActions
import cart.CartActionsHandler

import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.quarera.pelredor.cvs.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

class CartViewModel(
    private val appConfig: ConfigSource,
    private val context: Context,
    private val mediaRepository: MediaRepository,
    private val analytics: AttributionEvents,
    private val scope: CoroutineScope,
    private val cartActions: CartActions,
    private val debugStore: KeyValueStorage,
    flags: FeatureFlags,
    private val startupConfig: GkService
) : CartFeatures {

    var timestamp: Long? = null
    /**
     * Last applied cart price limit, with null stored as 0.0. Only applyConfig sets it, and it
     * ignores debug overrides, unlike priceLimitState.
     */
    var limitPrice: Double = 0.0
    var itemCount: Int = 0
    var minPercent: Int = 0
    var maxPercent: Int = 0
    /**
     * Raw flag pairs from the last config, before debug values are resolved.
     */
    var cartItems = listOf<Pair<String, Boolean?>>()

    /**
     * The starting value is the stored debug override in debug builds; it is 0.0 in release or
     * when nothing is stored. applyConfig replaces it later.
     */
    private val priceLimitState =
        MutableStateFlow(
            if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
                (debugStore as KeyValueStorageImpl).get("debug_cart_limit_price", null, Double::class) as Double? ?: 0.0
            } else 0.0
        )
    override val priceLimitFlow = priceLimitState.asStateFlow()


    private val maxItemsState =
        MutableStateFlow(
            if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
                (debugStore as KeyValueStorageImpl).get("debug_max_cart_items", null, Int::class) as Int? ?: 0
            } else 0
        )
    override val maxItemsFlow = maxItemsState.asStateFlow()

    val logo = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val success = MutableLiveData<List<String>>()
    val refresh = MutableLiveData<Boolean>()

    /**
     * Becomes true only after the fetched variants have been applied, so a reader waiting on it
     * sees features filled in.
     */
    override val isReady = MutableStateFlow(false)

    private val upscaleMinState = MutableStateFlow(
        if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
            (debugStore as KeyValueStorageImpl).get("debug_upscale_dpi_min_percentage", null, Int::class) as Int? ?: 0
        } else 0
    )
    override val upscaleMinFlow = upscaleMinState.asStateFlow()

    private val upscaleMaxState = MutableStateFlow(
        if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
            (debugStore as KeyValueStorageImpl).get("debug_upscale_dpi_max_percentage", null, Int::class) as Int? ?: 0
        } else 0
    )
    override val upscaleMaxFlow = upscaleMaxState.asStateFlow()

    private val flagState = MutableStateFlow(false)
    override val flagFlow = flagState.asStateFlow()

    private val menuItemsState = MutableStateFlow(emptyList<String>())
    override val menuItemsFlow = menuItemsState.asStateFlow()
    override val events = MutableLiveData<Any>()
    private val features = MutableStateFlow(listOf<FeatureVariant>())
    /**
     * Feature types already logged; trackFeature checks this so each type produces at most one
     * event.
     */
    private val triggeredFeatures: MutableList<FeatureType> = mutableListOf()

    /**
     * Receives the fetched variant list, stores it in features, may notify cartActions, and then
     * picks the header logo.
     */
    private val progressObserver = ProgressObserver(
        {
            (it as List<FeatureVariant>).apply {
                features.value = this

                // Both variants must be "ON"; for example, SCREEN_RECORDING "ON" with onboarding
                // "OFF" makes no call.
                if (any { it.type == FeatureType.SCREEN_RECORDING && it.variantId == "ON" } &&
                    any { it.type == FeatureType.ON_BOARDING_SCREEN_RECORD && it.variantId == "ON" }
                ) (cartActions as CartActionsHandler).onScreenRecordingEnabled()

                updateLogo(this)
            }
        }
    )

    init {
        // The fetched value is wrapped in LoadingState so the observer's success branch handles
        // it. isReady is set after that branch returns.
        mediaRepository.fetch { progressObserver.onChanged(LoadingState(mediaRepository.fetched)); isReady.value = true }
        // Each loaded remote config is applied on the main thread.
        val configObserver = ProgressObserver({ applyConfig(it as RemoteConfigDomainModel?) })
        // Null emissions are dropped by let, and ProgressObserver forwards only LoadingState
        // outcomes, so applyConfig runs only for loaded configs.
        scope.launch(Dispatchers.Main) {
            (appConfig as FirebaseConfigSource).remoteConfig.asFlow().collect { it?.let(configObserver::onChanged) }
        }
    }

    /**
     * Matches by featureId, not by type. With no loaded variant for that id, the result is false
     * and nothing is logged, because trackFeature logs only active results.
     */
    override fun checkVariant(feature: FeatureType, variant: String): Boolean {
        return (features.value.firstOrNull { it.featureId == feature.featureId }?.variantId == variant).also {
            trackFeature(it, feature, variant)
        }
    }

    /**
     * Flag pairs as resolved by applyConfig: remote values in release, stored debug values in
     * debug.
     */
    val featureFlags = MutableStateFlow(listOf<Pair<String, Boolean?>>())

    override fun getDebugFeatureFlag(featureId: String): Boolean? {
        // Null is passed as the fallback, so a flag with no stored key yields null.
        return (debugStore as KeyValueStorageImpl).get("debug_feature_flag_" + featureId, null, Boolean::class) as Boolean?
    }

    /**
     * Precedence is debug device flag, then remote flag, then false. For example, in debug with
     * remote googlePay true and a stored false, the result is false.
     */
    override fun isFeatureEnabled(featureId: String): Boolean {
        val remoteFlag = featureFlags.value.firstOrNull { it.first == featureId }?.second

        val deviceFlag = if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
            (debugStore as KeyValueStorageImpl).get("debug_feature_flag_" + featureId, null, Boolean::class) as Boolean?
        } else null

        return deviceFlag ?: remoteFlag ?: false
    }

    /**
     * Applies a loaded remote config (the first commit's kind 5 of app.compose.helpers.ActionDispatcher, whose
     * RemoteConfigState is this provider): its feature flags, the cart's price and item limits, the upscale DPI
     * window, flag and products, and the product groups that keep the FIT crop.
     */
    fun applyConfig(db: RemoteConfigDomainModel?) {
        // A null model changes nothing.
        if (db == null) return
        val upscaleDpiMaxPercentage = db.upscaleDpiMaxPercentage
        val upscaleDpiMinPercentage = db.upscaleDpiMinPercentage
        val maxCartItem = db.maxCartItem
        val cartLimit = db.cartLimit
        val flags = listOf(
            Pair("googlePay", db.googlePay),
            Pair("galleryMemories", db.galleryMemories),
            Pair("gardeviaBeforeCart", db.gardeviaBeforeCart),
            Pair("gardeviaFromCart", db.gardeviaFromCart),
            Pair("plancheContact", db.plancheContact),
            Pair("crmServiceEnabled", db.crmServiceEnabled),
            Pair("pelteRex", db.pelteRex),
            Pair("pelteRexCache", db.pelteRexCache),
            Pair("pelteRexOutOfCropZone", db.pelteRexOutOfCropZone),
            Pair("pelteRexLoadingScreen", db.pelteRexLoadingScreen),
            Pair("upscale", db.upscale),
        )
        // These mirrors reset to 0 when a field is null, whereas the release branch below keeps
        // the previous state value.
        limitPrice = cartLimit ?: 0.0
        itemCount = maxCartItem?.toInt() ?: 0
        minPercent = upscaleDpiMinPercentage?.toInt() ?: 0
        maxPercent = upscaleDpiMaxPercentage?.toInt() ?: 0
        cartItems = flags
        val isDebug = (startupConfig as StartupConfig).buildType() == BuildType.DEBUG
        val rc = debugStore as KeyValueStorageImpl
        if (isDebug) {
            // Seeds the debug store only for keys not yet present, so the first config fills in
            // defaults and later remote changes never overwrite a tester's toggles. Null remote
            // values are not written.
            for ((k, v) in flags) {
                if (!rc.contains("debug_feature_flag_$k") && v != null) rc.put("debug_feature_flag_$k", v, Boolean::class)
            }
            // In debug, a flag with a null remote value and no stored key ends up null, which
            // isFeatureEnabled treats as false.
            featureFlags.value = flags.map { kv -> Pair(kv.first, getDebugFeatureFlag(kv.first)) }
        } else {
            featureFlags.value = flags
        }
        if (isDebug) {
            // Returns null when the key is absent, so the remote value becomes the fallback.
            fun stored(key: String, type: kotlin.reflect.KClass<*>) = if (rc.contains(key)) rc.get(key, null, type) else null
            // Stored debug value first, then remote, then 0; for example, stored 50.0 and remote
            // 100.0 give 50.0.
            priceLimitState.value = stored("debug_cart_limit_price", Double::class) as Double? ?: (cartLimit ?: 0.0)
            maxItemsState.value = stored("debug_max_cart_items", Int::class) as Int? ?: (maxCartItem?.toInt() ?: 0)
            upscaleMinState.value = stored("debug_upscale_dpi_min_percentage", Int::class) as Int? ?: (upscaleDpiMinPercentage?.toInt() ?: 0)
            upscaleMaxState.value = stored("debug_upscale_dpi_max_percentage", Int::class) as Int? ?: (upscaleDpiMaxPercentage?.toInt() ?: 0)
        } else {
            // In release a null field leaves the flow at its previous value instead of resetting
            // it.
            if (cartLimit != null) priceLimitState.value = cartLimit
            if (maxCartItem != null) maxItemsState.value = maxCartItem.toInt()
            if (upscaleDpiMinPercentage != null) upscaleMinState.value = upscaleDpiMinPercentage.toInt()
            if (upscaleDpiMaxPercentage != null) upscaleMaxState.value = upscaleDpiMaxPercentage.toInt()
        }
        // A null list leaves the previous value in place.
        db.upscaleAllowedProductIds?.let { menuItemsState.value = it }
        db.fillFitProductGroupIds?.let { success.value = it }
        // These LiveData carry flag results, not load or error status. setValue needs the main
        // thread, which the Main-dispatched collector provides.
        loading.value = isFeatureEnabled("googlePay")
        error.value = isFeatureEnabled("galleryMemories")
        refresh.value = isFeatureEnabled("plancheContact")
        flagState.value = isFeatureEnabled("upscale")
    }

    companion object {
        /**
         * Uses the first HEADER_APP_ICON variant, logs it as active, and posts the matching
         * drawable; a variant id outside the four listed leaves logo unchanged. postValue lets
         * this run from whatever thread the fetch callback uses.
         */
        private fun CartViewModel.updateLogo(feats: List<FeatureVariant>) = feats.apply {
            find { it.type == FeatureType.HEADER_APP_ICON }?.let { f ->
                f.variantId.also { trackFeature(true, f.type, it) }.run {
                    when (this) {
                        "DEFAULT" -> logo.postValue(R.drawable.ic_picta_logo)
                        "WALGREENS" -> logo.postValue(R.drawable.picta_wg_photo_partner)
                        "PARTNER" -> logo.postValue(R.drawable.ic_partner)
                        "CVS" -> logo.postValue(R.drawable.ic_cvs)
                    }
                }
            }
        }
    }

    /**
     * Logs only when isActive is true and the type is new, with an empty variant reported as "ON".
     * Because the key is the type, checkVariant(X, "B") true logs once, and a later
     * checkVariant(X, "A") true logs nothing.
     */
    override fun trackFeature(isActive: Boolean, featureType: FeatureType, featureVariant: String) {
        if (isActive && triggeredFeatures.contains(featureType).not())
            (analytics as AnalyticsEventLogger).logEvent(
                "app_feature_abTriggered",
                mapOf(
                    "featureId" to featureType.featureId,
                    "variantId" to featureVariant.ifEmpty { "ON" }
                )
            ).also {
                // Recorded after the event is sent, so later calls for this type are skipped.
                triggeredFeatures.add(featureType)
            }
    }
}
