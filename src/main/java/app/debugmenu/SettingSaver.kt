package app.debugmenu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import app.ui.compose2.ItemListStore
import app.ui.compose2.ToastType

/** Sends the entered value as a save event and reports the save, so EditableTextField can use it as a function value. */
class SettingSaver(
    private val variant: Int,
    private val store: ItemListStore,
    private val label: String,
    private val onChange: (DebugMenuEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Each branch sends its event first, then always shows the success toast of its save
        // without waiting for any outcome.
        when (variant) {
            // Variant 0 sends OnCartLimitSaved. Any value above 2, or a negative one, sends
            // OnMaxCartItemsSaved.
            0    -> {
                onChange(OnCartLimitSaved(newValue))
                store.addIfAbsent(SettingsAction.SaveCartLimit, label, ToastType.Success, Icons.Filled.CheckCircle)
            }
            1    -> {
                onChange(OnUpscaleDpiMinSaved(newValue))
                store.addIfAbsent(SettingsAction.SaveUpscaleDpiMinPercentage, label, ToastType.Success, Icons.Filled.CheckCircle)
            }
            2    -> {
                onChange(OnUpscaleDpiMaxSaved(newValue))
                store.addIfAbsent(SettingsAction.SaveUpscaleDpiMaxPercentage, label, ToastType.Success, Icons.Filled.CheckCircle)
            }
            else -> {
                onChange(OnMaxCartItemsSaved(newValue))
                store.addIfAbsent(SettingsAction.SaveMaxCartItems, label, ToastType.Success, Icons.Filled.CheckCircle)
            }
        }
    }
}
