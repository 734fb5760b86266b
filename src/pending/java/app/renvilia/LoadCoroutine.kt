/*
 * Runs one of two collectors for RenviLiaBottomSheetViewModel, each suspending until its flow ends
 * or its scope is cancelled.
 */
package app.renvilia

import app.coroutines.CombinedFlow
import app.cart3.ModeFlow
import kotlinx.coroutines.flow.collectLatest

class LoadCoroutine(
    private val viewModel: RenviLiaBottomSheetViewModel,
    private val kind: Int
) {

    suspend fun run() {
        when (kind) {
            0 ->
            {
                // Images, preselected images and image order are combined in two stages, and each
                // result is published as LoadingState through ViewModelSyncCoroutine kind 0;
                // collectLatest drops work on a value once a newer one arrives.
                val flow = ModeFlow(
                    CombinedFlow(
                        CombinedFlow(
                            viewModel.imagesManager.images,
                            viewModel.preselectedImages,
                            ImagesCombineTransform(3, null, 0),
                            1
                        ),
                        viewModel.imageOrder,
                        ImagesCombineTransform(3, null, 1),
                        1
                    ),
                    2
                )
                flow.collectLatest { ViewModelSyncCoroutine(viewModel, 0).run(it) }
            }

            else ->
            {
                // Feeds each published state to ViewModelSyncCoroutine kind 1 for first-image
                // detection.
                viewModel.imagesState.collectLatest {
                    ViewModelSyncCoroutine(viewModel, 1).run(it)
                }
            }
        }
    }
}
