/*
 * Composes one crop tile from groupItems at the given index, handing renderItemTile the layout
 * sizes, alignment handlers and a click modifier built from onTabSelected.
 */
package app.gardevia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gardevia.model.CropItemState
import app.cropper.GardeViaSuccessState

class CropItemContent(
    private val groupItems: List<CropItemState>,
    private val result: GardeViaSuccessState,
    private val activeTabState: MutableState<List<Any>>,
    private val onTabSelected: (Any) -> Unit,
    private val boxWidth: Int,
    private val boxHeight: Int,
    private val leftPadding: Int,
    private val rightPadding: Int,
    private val alignmentArgs: Set<Any>,
    private val keyArg: String,
    private val onAlignClick: (Any, Int) -> Unit,
    private val onAlignChange: (Any, Int, Int) -> Unit,
) {
    @Composable
    fun invoke(item: Any, index: Int) {
        val cropItem = groupItems[index]
        // Matched by itemId, so this is the item's position in result.items, or -1 when it is
        // absent there; a click passes that value to onTabSelected.
        val aligned = result.items.indexOfFirst { it.itemId == cropItem.itemId }
        // Only the count of active tabs is passed on, as the label.
        val label = (activeTabState.value as List<*>).size
        val onClick = remember(onTabSelected, aligned) { { onTabSelected(aligned) } }
        renderItemTile(
            cropItem, onTabSelected, boxWidth, boxHeight, leftPadding, rightPadding, label,
            alignmentArgs, keyArg, onAlignClick, onAlignChange, h3.h0_2.n(Modifier, onClick),
        )
    }
}
