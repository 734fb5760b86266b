package app.debugmenu

import app.ui.compose2.ItemListStore
import app.status.SaveResult

/** Sends the entered value as a save event and reports the save, so EditableTextField can use it as a function value. */
class SettingSaver(
    private val variant: Int,
    private val store: ItemListStore,
    private val label: String,
    private val onChange: (DebugMenuEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Each branch sends its event first, then always reports SaveResult.SUCCESS without
        // waiting for any outcome.
        when (variant) {
            // Variant 0 sends OnCartLimitSaved. Any value above 2, or a negative one, sends
            // OnMaxCartItemsSaved.
            0    -> {
                onChange(OnCartLimitSaved(newValue))
                trackEditFocusChanged(store, StatusAction.Save, label, SaveResult.SUCCESS, ue.b_2.o())
            }
            1    -> {
                onChange(OnUpscaleDpiMinSaved(newValue))
                trackEditFocusChanged(store, StatusAction.Save, label, SaveResult.SUCCESS, ue.b_2.o())
            }
            2    -> {
                onChange(OnUpscaleDpiMaxSaved(newValue))
                trackEditFocusChanged(store, StatusAction.Save, label, SaveResult.SUCCESS, ue.b_2.o())
            }
            else -> {
                onChange(OnMaxCartItemsSaved(newValue))
                trackEditFocusChanged(store, StatusAction.Save, label, SaveResult.SUCCESS, ue.b_2.o())
            }
        }
    }
}
