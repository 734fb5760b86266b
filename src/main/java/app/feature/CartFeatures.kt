package app.feature

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The remote feature flags, A/B variants and cart limits (implemented by app/feature/CartViewModel.kt, the
 * FeatureFlags provider). In debug builds the debug menu's stored values override the remote ones.
 */
interface CartFeatures {
    /** The cart's price limit. */
    val priceLimitFlow: StateFlow<Double>

    /** The cart's maximum item count. */
    val maxItemsFlow: StateFlow<Int>

    /** True once the features have loaded. */
    val isReady: MutableStateFlow<Boolean>

    /** The upscale DPI window, in percent. */
    val upscaleMinFlow: StateFlow<Int>
    val upscaleMaxFlow: StateFlow<Int>

    /** The upscale flag, and the products that the upscale is offered for. */
    val flagFlow: StateFlow<Boolean>
    val menuItemsFlow: StateFlow<List<String>>
    val events: MutableLiveData<Any>

    /** True when [feature] runs [variant]; a true result is tracked (app_feature_abTriggered). */
    fun checkVariant(feature: FeatureType, variant: String): Boolean

    fun getDebugFeatureFlag(featureId: String): Boolean?

    fun isFeatureEnabled(featureId: String): Boolean

    fun trackFeature(isActive: Boolean, featureType: FeatureType, featureVariant: String)
}
