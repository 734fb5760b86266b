/*
 * Renders one debug menu section title, tinted with the current primary color. The title text and
 * the reset action both depend on the variant. Variant 0 pairs the quick actions label with
 * ResetTask 0, and every other variant pairs the remote config label with ResetTask 1.
 */
package app.debugmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R
import app.ui3.DefaultColors
import app.ui.compose2.ItemListStore

class DebugMenuActionItem(
    private val variant: Int,
    private val store: ItemListStore,
    private val label: String,
    private val onEvent: (DebugMenuEvent) -> Unit,
) {

    /**
     * The ResetTask is remembered with only onEvent and label as keys, so it is rebuilt when
     * either of those changes.
     */
    @Composable
    fun LazyItemScope.Content() {
        when (variant) {
            0    -> DebugMenuSectionTitle(stringResource(R.string.debug_menu_quick_actions_label),     Color(DefaultColors.colorStyle.current.primary.toULong()),
                remember(onEvent, label) { ResetTask(0, store, label, onEvent) as () -> Unit })
            else -> DebugMenuSectionTitle(stringResource(R.string.debug_menu_remote_config_label),      Color(DefaultColors.colorStyle.current.primary.toULong()),
                remember(onEvent, label) { ResetTask(1, store, label, onEvent) as () -> Unit })
        }
    }
}
