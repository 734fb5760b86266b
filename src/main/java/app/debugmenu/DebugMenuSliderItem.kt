/*
 * Shows one editable setting field whose label, saver and suffix are chosen by variant, and passes
 * the state through unchanged. The item's variant differs from the saver's number. For example,
 * variant 2 builds SettingSaver 0, which sends OnCartLimitSaved and shows the cart limit toast.
 */
package app.debugmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R
import app.components.EditableTextField
import app.ui.compose2.ItemListStore

class DebugMenuSliderItem(
    private val state: b1.f_2,
    private val onChange: (DebugMenuEvent) -> Unit,
    private val label: String,
    private val store: ItemListStore,
    private val variant: Int,
) {

    @Composable
    fun LazyItemScope.Content() {
        // The saver is remembered with only onChange and label as keys. Variants 0 and 1 add "%",
        // variant 2 adds "$", and any other variant shows max cart items with no suffix.
        when (variant) {
            2    -> EditableTextField(stringResource(R.string.debug_menu_cart_limit_label), state, remember(onChange, label) { SettingSaver(0, store, label, onChange) }, "$")
            0    -> EditableTextField(stringResource(R.string.debug_menu_upscale_dpi_min_label), state, remember(onChange, label) { SettingSaver(1, store, label, onChange) }, "%")
            1    -> EditableTextField(stringResource(R.string.debug_menu_upscale_dpi_max_label), state, remember(onChange, label) { SettingSaver(2, store, label, onChange) }, "%")
            else -> EditableTextField(stringResource(R.string.debug_menu_max_cart_label),    state, remember(onChange, label) { SettingSaver(3, store, label, onChange) })
        }
    }
}
