package app.feature

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.firebase.ConfigSource
import app.flow7.LoadingState
import app.flow7.ProgressObserver
import app.response.BuildType
import app.response.GkService
import app.startup.StartupConfig
import app.tasks2.MediaRepository

import cart.CartActions
import cart.CartActionsHandler

import com.quarera.pelredor.cvs.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
    var limitPrice: Double = 0.0
    var itemCount: Int = 0
    var minPercent: Int = 0
    var maxPercent: Int = 0
    var cartItems = listOf<FeatureVariant>()

    /**
     * In debug builds the stored debug_cart_limit_price seeds this value; in other builds, or when
     * the key is missing, it starts at 0.0.
     */
    private val priceLimitState =
        MutableStateFlow(
            if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
                (debugStore as KeyValueStorageImpl).get("debug_cart_limit_price", null, Double::class) as Double? ?: 0.0
            } else 0.0
        )
    override val priceLimitFlow = priceLimitState.asStateFlow()


    /**
     * Same debug-only seeding as the price limit, falling back to 0 when unset or not a debug
     * build.
     */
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
    val success = MutableLiveData<Boolean>()
    val refresh = MutableLiveData<Boolean>()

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

    private val menuItemsState = MutableStateFlow(emptyList<FeatureVariant>())
    override val menuItemsFlow = menuItemsState.asStateFlow()
    override val events = MutableLiveData<Any>()
    private val features = MutableStateFlow(listOf<FeatureVariant>())
    private val triggeredFeatures: MutableList<FeatureType> = mutableListOf()

    /**
     * On each successful load this replaces features, enables screen recording, then posts the
     * logo. The data must be a List of FeatureVariant; anything else fails the cast.
     */
    private val progressObserver = ProgressObserver(
        {
            (it as List<FeatureVariant>).apply {
                features.value = this

                // Both the recording feature and its onboarding screen must be ON; either one
                // alone does nothing.
                if (any { it.type == FeatureType.SCREEN_RECORDING && it.variantId == "ON" } &&
                    any { it.type == FeatureType.ON_BOARDING_SCREEN_RECORD && it.variantId == "ON" }
                ) (cartActions as CartActionsHandler).onScreenRecordingEnabled()

                updateLogo(this)
            }
        }
    )

    init {
        mediaRepository.fetch { progressObserver.onChanged(LoadingState(mediaRepository.fetched)); isReady.value = true }
    }

    /**
     * Matches on featureId, not on type, and takes the first match. It is false when the feature
     * is absent, and only a true result is tracked.
     */
    override fun checkVariant(feature: FeatureType, variant: String): Boolean {
        return (features.value.firstOrNull { it.featureId == feature.featureId }?.variantId == variant).also {
            trackFeature(it, feature, variant)
        }
    }

    val featureFlags = MutableStateFlow(listOf<Pair<String, Boolean>>())

    /**
     * Reads the stored value in every build type and returns null when unset.
     */
    override fun getDebugFeatureFlag(featureId: String): Boolean? {
        return (debugStore as KeyValueStorageImpl).get("debug_feature_flag_" + featureId, null, Boolean::class) as Boolean?
    }

    override fun isFeatureEnabled(featureId: String): Boolean {
        val remoteFlag = featureFlags.value.firstOrNull { it.first == featureId }?.second

        val deviceFlag = if ((startupConfig as StartupConfig).buildType() == BuildType.DEBUG) {
            (debugStore as KeyValueStorageImpl).get("debug_feature_flag_" + featureId, null, Boolean::class) as Boolean?
        } else null

        // A debug-build device flag overrides the remote one; for example, device false and remote
        // true gives false. With neither set, the feature is off.
        return deviceFlag ?: remoteFlag ?: false
    }

    companion object {
        /**
         * Every HEADER_APP_ICON variant is tracked, but an unlisted variant id leaves the logo as
         * it was. postValue allows calls off the main thread.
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
     * Logs at most once per feature type for this instance, and inactive results log nothing. An
     * empty variant id is reported as ON.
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
                // Recorded only after tracking, so later calls for the same type are skipped.
                triggeredFeatures.add(featureType)
            }
    }
}
