/*
 * Applies one emitted value to the view model according to kind. Kind 0 publishes a loaded list as
 * LoadingState; any other kind watches published states to detect the list going from empty to
 * non-empty.
 */
package app.renvilia

import android.net.Uri
import app.flow7.LoadingState
import app.flow7.Outcome
import ui.image.ImageUiModel

class ViewModelSyncCoroutine(
    private val viewModel: RenviLiaBottomSheetViewModel,
    private val kind: Int
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run(data: Any?) {
        when (kind) {
            0 ->
            {
                viewModel.mutableImagesState.value = LoadingState(data as List<ImageUiModel>)
            }

            else ->
            {
                val newItems = data as Outcome
                if (newItems is LoadingState) {
                    // A null list counts as non-empty, and only a LoadingState updates wasEmpty.
                    val isEmpty = (newItems.data as List<ImageUiModel>?)?.isEmpty() == true
                    // Report the first image once the list stops being empty
                    if (viewModel.wasEmpty && !isEmpty) {
                        // Pairing with the current time makes every event a new value, even when
                        // the same Uri repeats.
                        viewModel.firstImageEvent.value =
                            (newItems.data as List<ImageUiModel>?)?.firstOrNull()?.imageUriString?.let { Uri.parse(it) } to System.currentTimeMillis()
                    }
                    viewModel.wasEmpty = isEmpty
                }
            }
        }
    }
}
