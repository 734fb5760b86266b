/*
 * Handles the sheet's two selection-ending actions, picked by kind, and both first leave selection
 * mode by setting selectionState to false. Kind 0 reloads the items around the host's current
 * selection; any other kind clears the selection flags in place in the view model's image state.
 */
package app.renvilia

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.ProgressState
import ui.image.ImageUiModel
import kotlinx.coroutines.launch

class ResetAndLoadAction(
    private val selectionState: MutableState<Boolean>,
    private val owner: RenviLiaBottomSheet,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 ->
            {
                selectionState.value = false
                // The provider must return a List, or this cast throws ClassCastException.
                val selectedItems = owner.selectedPhotosProvider.invoke() as List<*>
                val viewModel = owner.renviLiaBottomSheetViewModel
                // Load callback: UriSelectionHandler kind 0 asks the host to close the sheet when
                // it receives false.
                val onLoaded = UriSelectionHandler(owner, 0)
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.loadItemsSortedPreselected(selectedItems, onLoaded)
                }
            }

            else ->
            {
                selectionState.value = false
                val viewModel = owner.renviLiaBottomSheetViewModel
                val imagesFlow = viewModel.mutableImagesState
                var uiState = viewModel.imagesState.value
                @Suppress("UNCHECKED_CAST") val images = uiState.unwrap() as List<ImageUiModel>?
                if (images != null) {
                    val updated = images.map { image ->
                        image.copy(
                            isSelected = false,
                            isRemoveSelected = false
                        )
                    }
                    // Rebuilds the same state subclass around the new list, keeping progress or
                    // throwable; other state types and a null list are written back unchanged.
                    // Example: ProgressState(0.4, [A selected, B]) becomes ProgressState(0.4, [A,
                    // B]) with both flags false on every image.
                    uiState = when (uiState) {
                        is ProgressState -> ProgressState(uiState.progress, updated)
                        is LoadingState -> LoadingState(updated)
                        is FailureState -> FailureState(updated, uiState.throwable)
                        is EmptyState -> EmptyState(updated)
                        else -> uiState
                    }
                }

                imagesFlow.value = uiState

            }
        }
    }
}
