/*
 * Pushes a fixed filter mode and colour-matrix effect into two mutable states whenever it is
 * invoked, ignoring its argument. Each state is assigned only when its current value differs by
 * equals.
 */
package app.gardevia.ui

import app.cropper.CropMode
import androidx.compose.runtime.MutableState

class SyncFilterStateLambda(
    private val selectedFilter: CropMode,
    private val selectedSort: ColorMatrixFilterEffect,
    private val filterState: MutableState<CropMode>,
    private val sortState: MutableState<ColorMatrixFilterEffect>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (filterState.value != selectedFilter) {
            filterState.value = selectedFilter
        }

        if (sortState.value != selectedSort) {
            sortState.value = selectedSort
        }
    }
}
