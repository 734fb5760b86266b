/*
 * Reacts to a value from the sheet's callbacks according to kind. The value is either a Boolean
 * load result, a Uri to hand to the host, or a Uri to mark for removal in the view model's image
 * state.
 */
package app.renvilia

import android.net.Uri
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.ProgressState
import ui.image.ImageUiModel

class UriSelectionHandler(
    private val owner: RenviLiaBottomSheet,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->
            {
                // Only false closes the sheet through the host's onDismissRequest; a non-Boolean
                // argument throws ClassCastException.
                if (!(p1 as Boolean)) owner.onDismissRequest.invoke()
            }

            1 ->
            {
                owner.onUriSelected.invoke(p1 as Uri)
            }

            else ->
            {
                val uri = p1 as Uri
                val viewModel = owner.renviLiaBottomSheetViewModel
                val imagesFlow = viewModel.mutableImagesState
                var uiState = viewModel.imagesState.value
                @Suppress("UNCHECKED_CAST") val images = uiState.unwrap() as List<ImageUiModel>?
                if (images != null) {
                    // Marks accumulate: with images A (already marked) and B, tapping B's Uri
                    // leaves both marked and clears isSelected on every image; matching compares
                    // the Uri's string form with imageUriString exactly.
                    val updated = images.map { image ->
                        image.copy(
                            isSelected = false,
                            isRemoveSelected = image.isRemoveSelected || uri.toString() == image.imageUriString
                        )
                    }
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
