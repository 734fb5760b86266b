package app.debugmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R
import app.components.EditableTextField
import app.ui.compose2.ItemListStore
import app.ui3.LocalColorScheme
import app.ui3.LocalSpacing

/**
 * The names that the debug menu's screen (DebugMenuScreenKt) calls and no first-commit file declares, written from
 * its calls: the toast ids of its saves ([SettingsAction]), its events under the names the screen gives them, and
 * the block of fields and switches under its "Cart overrides" title.
 */
enum class SettingsAction { Reset, SaveCartLimit, SaveMaxCartItems, SaveUpscaleDpiMinPercentage, SaveUpscaleDpiMaxPercentage }

typealias OnCartItemsSaved = OnMaxCartItemsSaved
typealias OnUpscaleDpiMinPercentageSaved = OnUpscaleDpiMinSaved
typealias OnUpscaleDpiMaxPercentageSaved = OnUpscaleDpiMaxSaved

/** The reset button of the cart overrides: the four numbers back to 0 (no override). */
data object OnResetClicked : DebugMenuEvent()

/**
 * The other reset that [ResetTask] sends (its modes other than 0, which no screen of this version uses); it clears no
 * field and shows the same reset toast, so the view model takes it as [OnResetClicked].
 */
data object ActionHandler : DebugMenuEvent()

/**
 * The two-field resets that [TextUpdateTask] sends (modes 0 and 1; the first commit's other handler of the menu names
 * them): the cart limit and item count, and the two upscale percentages, back to 0 (no override).
 */
data object ResetCartLimits : DebugMenuEvent()
data object ResetUpscaleDpi : DebugMenuEvent()

/** A remote flag's switch tapped: its value flips. */
data class OnToggleFeatureFlag(val name: String) : DebugMenuEvent()

/** A local flag's switch tapped: its value flips. */
data class OnToggleLocalFeatureFlag(val name: String) : DebugMenuEvent()

/** The four number fields, each saved by its own button, then the remote and the local flags, each a switch. */
@Composable
fun DevelopmentUtilsCartOverridesBlock(
    cartLimitPrice: String,
    cartLimitPriceState: TextFieldState,
    maxCartItems: String,
    maxCartItemsState: TextFieldState,
    upscaleDpiMinPercentage: String,
    upscaleDpiMinPercentageState: TextFieldState,
    upscaleDpiMaxPercentage: String,
    upscaleDpiMaxPercentageState: TextFieldState,
    featureFlags: List<FeatureFlag>,
    localFeatureFlags: List<FeatureFlag>,
    onCartLimitSave: (String) -> Unit,
    onMaxCartItemsSave: (String) -> Unit,
    onUpscaleDpiMinPercentageSave: (String) -> Unit,
    onUpscaleDpiMaxPercentageSave: (String) -> Unit,
    onToggleFeatureFlag: (String) -> Unit,
    onToggleLocalFeatureFlag: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.md)) {
        EditableTextField(stringResource(R.string.debug_menu_cart_limit_label), cartLimitPriceState, onCartLimitSave, "$")
        EditableTextField(stringResource(R.string.debug_menu_max_cart_label), maxCartItemsState, onMaxCartItemsSave)
        EditableTextField(stringResource(R.string.debug_menu_upscale_dpi_min_label), upscaleDpiMinPercentageState, onUpscaleDpiMinPercentageSave, "%")
        EditableTextField(stringResource(R.string.debug_menu_upscale_dpi_max_label), upscaleDpiMaxPercentageState, onUpscaleDpiMaxPercentageSave, "%")
        DebugMenuSectionTitle(stringResource(R.string.debug_menu_remote_config_label), LocalColorScheme.current.primary)
        featureFlags.forEach { FlagSwitch(it) { onToggleFeatureFlag(it.name) } }
        DebugMenuSectionTitle(stringResource(R.string.debug_menu_quick_actions_label), LocalColorScheme.current.primary)
        localFeatureFlags.forEach { FlagSwitch(it) { onToggleLocalFeatureFlag(it.name) } }
    }
}

@Composable
private fun FlagSwitch(flag: FeatureFlag, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(flag.displayNameResId?.let { stringResource(it) } ?: flag.name, Modifier.weight(1f))
        Switch(flag.enabled, { onToggle() })
    }
}

/** Drops every toast of the store (the screen does so when it leaves). */
fun ItemListStore.clear() = items.clear()
