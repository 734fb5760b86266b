/*
 * Lets Compose re-run MiniCatalogSheet from its restart scope, replaying the arguments captured at
 * the first call with the composer handed to invoke.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package minisheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.product3.CartMiniCatalogViewModel
import app.ui.screens2.MiniCatalogSheet
import kotlinx.coroutines.CoroutineScope
import material.SheetState

/** The restart of ScreensKt.MiniCatalogSheet (kind 1): the same call with the resolved view model, flags forced. */
class SheetRestartLambda(
    private val itemId: String,
    private val title: String,
    private val viewModel: CartMiniCatalogViewModel?,
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Any?>?,
    private val mainActionLabel: String,
    private val onMainActionClicked: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int Compose passes is ignored; updateChangedFlags(changed or 1) sets the lowest bit,
     * which Compose reads as a forced recomposition rather than a skip.
     */
    override fun invoke(composer: Composer, ignored: Int) = MiniCatalogSheet(
        itemId, title, viewModel, sheetState, scope, visibleState, mainActionLabel, onMainActionClicked, composer,
        updateChangedFlags(changed or 1),
    )
}
