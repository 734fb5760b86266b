package app.debugmenu

import app.feature.CartFeatures
import app.feature.Feature
import app.feature.FeatureFlags
import app.response.BuildType
import app.response.SettingsSource
import app.startup.StartupConfig
import deviceid.DeviceIdProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import storage.keyvalue.KeyValueStorage

/**
 * The debug menu's joins, written from DebugMenuViewModel, DebugMenuCollector and the menu's event handler (the
 * merged lambda's kind 0): the device and settings it reads ([StartupDependencies], which the first commit names
 * `app.startup.StartupDependencies`), the collector that puts each setting into the menu's state, and [onEvent],
 * which stores each change under the key that [app.feature.CartViewModel] (the features) reads in debug builds.
 */
class StartupDependencies(
    @JvmField val deviceIdProvider: DeviceIdProvider,
    val storage: KeyValueStorage,
    val startupConfig: StartupConfig,
) : SettingsSource {
    val isDebug get() = startupConfig.buildType() == BuildType.DEBUG
}

/** The local switches' current values, by feature id. */
val FeatureFlags.localFlags: StateFlow<List<Pair<String, Boolean>>>
    get() = MutableStateFlow(Feature.entries.map { it.featureId to isLocalFeatureEnabled(it) })

/** The remote feature flags that the menu lists ([DebugMenuViewModel.advancedFlags]), with their current values. */
val CartFeatures.featureFlags: StateFlow<List<Pair<String, Boolean>>>
    get() = MutableStateFlow(
        (DebugMenuViewModel.advancedFlags as Map<*, *>).keys.map { it as String }.map { it to isFeatureEnabled(it) }
    )

/** Puts the values of the flow that [variant] names (see DebugMenuCollector) into the menu's state. */
class DebugMenuFlowCollector(private val viewModel: DebugMenuViewModel, private val variant: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        viewModel.uiState.update { state ->
            when (variant) {
                0 -> state.copy(maxCartItems = value as Int)
                1 -> state.copy(cartLimitPrice = value as Double)
                2 -> state.copy(upscaleDpiMinPercentage = value as Int)
                3 -> state.copy(localFeatureFlags = flags(value as List<Pair<String, Boolean>>, DebugMenuViewModel.basicFlags))
                4 -> state.copy(upscaleDpiMaxPercentage = value as Int)
                else -> state.copy(featureFlags = flags(value as List<Pair<String, Boolean>>, DebugMenuViewModel.advancedFlags))
            }
        }
    }

    private fun flags(values: List<Pair<String, Boolean>>, labels: Any) =
        values.map { (name, enabled) -> FeatureFlag(name, (labels as Map<*, *>)[name] as Int?, enabled) }
}

/**
 * The menu's edits. A number that does not parse leaves everything unchanged, a negative one counts as 0; the
 * state shows it in every build, and in debug builds it is stored (the features read it at their next start).
 * A switch is stored only in debug builds, where the features read it at once; a toggle flips the switch's current
 * value, and the reset puts the four numbers back to 0 (no override), the two-field resets two of them.
 */
fun DebugMenuViewModel.onEvent(event: DebugMenuEvent) {
    val settings = settingsSource as StartupDependencies
    val store = settings.storage
    when (event) {
        is OnCartLimitSaved -> event.value.toDoubleOrNull()?.coerceAtLeast(0.0)?.let { limit ->
            uiState.update { it.copy(cartLimitPrice = limit) }
            if (settings.isDebug) store.put("debug_cart_limit_price", limit, Double::class)
        }
        is OnMaxCartItemsSaved -> event.value.toIntOrNull()?.coerceAtLeast(0)?.let { max ->
            uiState.update { it.copy(maxCartItems = max) }
            if (settings.isDebug) store.put("debug_max_cart_items", max, Int::class)
        }
        is OnUpscaleDpiMinSaved -> event.value.toIntOrNull()?.coerceAtLeast(0)?.let { min ->
            uiState.update { it.copy(upscaleDpiMinPercentage = min) }
            if (settings.isDebug) store.put("debug_upscale_dpi_min_percentage", min, Int::class)
        }
        is OnUpscaleDpiMaxSaved -> event.value.toIntOrNull()?.coerceAtLeast(0)?.let { max ->
            uiState.update { it.copy(upscaleDpiMaxPercentage = max) }
            if (settings.isDebug) store.put("debug_upscale_dpi_max_percentage", max, Int::class)
        }
        is OnFeatureFlagChanged -> if (settings.isDebug) {
            store.put("debug_feature_flag_${event.name}", event.enabled, Boolean::class)
            uiState.update { state ->
                state.copy(featureFlags = state.featureFlags.map { if (it.name == event.name) it.copy(enabled = event.enabled) else it })
            }
        }
        OnResetClicked, ActionHandler -> {
            listOf(OnCartLimitSaved("0"), OnMaxCartItemsSaved("0"), OnUpscaleDpiMinSaved("0"), OnUpscaleDpiMaxSaved("0")).forEach { onEvent(it) }
        }
        ResetCartLimits -> listOf(OnCartLimitSaved("0"), OnMaxCartItemsSaved("0")).forEach { onEvent(it) }
        ResetUpscaleDpi -> listOf(OnUpscaleDpiMinSaved("0"), OnUpscaleDpiMaxSaved("0")).forEach { onEvent(it) }
        is OnToggleFeatureFlag -> uiState.value.featureFlags.firstOrNull { it.name == event.name }?.let {
            onEvent(OnFeatureFlagChanged(it.name, !it.enabled))
        }
        is OnToggleLocalFeatureFlag -> uiState.value.localFeatureFlags.firstOrNull { it.name == event.name }?.let {
            onEvent(OnLocalFeatureFlagChanged(it.name, !it.enabled))
        }
        is OnLocalFeatureFlagChanged -> {
            // A name matching no local feature is ignored.
            val feature = Feature.entries.firstOrNull { it.featureId == event.name } ?: return
            if (settings.isDebug) {
                store.put("local_feature_flag_${feature.featureId}", event.enabled, Boolean::class)
                uiState.update { state ->
                    state.copy(localFeatureFlags = state.localFeatureFlags.map { if (it.name == event.name) it.copy(enabled = event.enabled) else it })
                }
            }
        }
    }
}

/**
 * The toast store's dispose result ([DebugMenuFactory] variants 0 and 2, which differ only in [index]): when the
 * screen leaves, every toast of [store] goes (the debug menu's DisposableEffect).
 */
class ItemListDisposeResult(private val store: app.ui.compose2.ItemListStore, val index: Int) :
    androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = store.clear()
}
