/*
 * Runs one of several small follow-up actions, chosen by caseIndex, on two untyped arguments. Each
 * branch casts these arguments to the types it expects, so a caseIndex paired with the wrong
 * arguments fails with ClassCastException at the first cast. The branches update UI state, pass
 * values to analytics or view models, record upload entries, launch a page load, log errors and
 * write a PDF file. Case 12 returns the written file's URI string or null. Every other branch that
 * completes returns Unit.
 */
package app.gardevia.ui

import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.attribution.AttributionViewModel
import app.viewmodel.UiEventHolder
import app.cart3.CartManager
import app.colorselection.ColorSelectionViewModel
import app.colorselection.DesignTextColorPaletteState
import app.colorselection.DesignTextColorState
import app.colorselection.Failure
import app.colorselection.PalettesSuccess
import app.cropper.ItemState
import app.cropper.GardeViaSuccessState
import app.flow7.Outcome
import app.flow7.OutcomeSuccess
import app.logging.logError
import app.memorydetails.MemoryDetailsViewModel
import app.response.UnexpectedError
import app.sorting.ColorComparator
import app.log.UiHelpers
import app.upload2.UploadManager
import app.uploads.UploadEntry
import app.viewmodel.OrderDetailsViewModel
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState
import domain.HomeColor
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MultiTaskCoroutine(
    val caseIndex: Int,
    var firstArg: Any?,
    val secondArg: Any?
) {
    suspend fun run(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = firstArg as GardeViaSuccessState
                // The flag is only raised when a modal is present. It is never reset to false
                // here.
                if (state.modal != null) {
                    val hasInvestor = secondArg as MutableState<Boolean>
                    hasInvestor.value = true
                }
            }

            1 -> {
                // This local shadows the run parameter, so the value tracked is firstArg from
                // construction.
                val result = firstArg
                val viewModel = secondArg as AttributionViewModel

                viewModel.analytics.trackAndReturn(result)
            }

            2 -> {
                val viewModel = firstArg as GardeViaViewModel
                val item = secondArg as ItemState

                viewModel.onEvent(UpdateItemStateEvent(item))
            }

            3 -> {
                val viewModel = secondArg as ColorSelectionViewModel
                val stateFlow = viewModel.uiState
                // index is used as a packed ARGB colour int, as the Color channel calls below
                // show.
                val selectedColor = viewModel.index
                val outcome = firstArg as Outcome<*>

                // Both a non-null payload and a success outcome are required. A success that
                // carries null goes to the Failure branch.
                if (outcome.unwrap() != null && outcome is OutcomeSuccess<*>) {
                    val colors = outcome.unwrap() as List<HomeColor>?
                    val panes = (colors ?: emptyList()).toMutableList()

                    // The selected color is put first when the palette doesn't contain it yet.
                    if (panes.none { android.support.v4.media.session.a_2.d(it) == selectedColor }) {
                        // The new entry is built from the channels of selectedColor.
                        panes.add(
                            0,
                            HomeColor(
                                Color.alpha(selectedColor),
                                Color.blue(selectedColor),
                                Color.green(selectedColor),
                                Color.red(selectedColor)
                            )
                        )
                    }

                    // distinct drops entries that are equal before ColorComparator, given the view
                    // model and 3, fixes the order.
                    val sorted = panes.distinct().sortedWith(ColorComparator(viewModel, 3)).toMutableList()

                    val data: List<DesignTextColorState> =
                        sorted.map {
                            // The flag is true for every entry whose colour int equals
                            // selectedColor.
                            DesignTextColorState(
                                android.support.v4.media.session.a_2.d(it),
                                android.support.v4.media.session.a_2.d(it) == selectedColor
                            )
                        }

                    // chunked(6) makes palettes of at most six entries each. For example, 14
                    // colours give palettes 0, 1 and 2 holding 6, 6 and 2 entries.
                    val palettes =
                        data.chunked(6).mapIndexed { index, chunk ->
                            DesignTextColorPaletteState(index, chunk)
                        }

                    val success = PalettesSuccess(palettes)
                    stateFlow.value = success
                } else {
                    // On failure the UI state is replaced with a Failure, so earlier palettes are
                    // no longer shown.
                    val failure = Failure(Throwable("Failed to get text colors"))
                    stateFlow.value = failure
                }
            }

            4 -> {
                val manager = secondArg as UploadManager
                val updateBlock = firstArg as (UploadManager) -> Unit

                // The caller's update block runs synchronously against the manager before run
                // returns.
                updateBlock(manager)
            }

            5 -> {
                // This case never returns normally.
                throw NullPointerException()
            }

            6 -> {
                val manager = firstArg as CartManager
                val orderId = secondArg as String
                // A null list of uploaded images is treated as empty.
                val items = manager.uploadedImages.value ?: emptyList()

                // The load is launched on the manager's own scope and IO dispatcher and is not
                // awaited, so run returns before any pages are loaded.
                manager.scope.launch(manager.ioDispatcher) {
                    manager.loadItemPages(orderId, items)
                }
            }

            7 -> {
                val manager = firstArg as CartManager
                val error = secondArg as UnexpectedError

                logError(manager.errorLogger, Throwable("reOrder: failed: ${error.exception}"))
            }

            8 -> {
                val items = firstArg as Array<UploadEntry>
                // Entries whose source is "reorder" are left out. The rest are passed along as
                // they are.
                val uploadedIds = items.filter { it.source != "reorder" }.toMutableList()

                val cartManager = secondArg as CartManager
                // requireNotNull throws IllegalArgumentException when storage has no orderId, so
                // this case needs a current order id to be stored already.
                val currentId =
                    requireNotNull(
                        cartManager.storage
                            .get(
                                "orderId",
                                null,
                                String::class
                            )
                    ) as String

                cartManager.uploadManager.addUploadIds(currentId, *uploadedIds.toTypedArray())
            }

            9 -> {
                val inactiveState = firstArg as MemoryDetailsState.Success
                val viewModel = secondArg as MemoryDetailsViewModel
                viewModel.analytics.trackAndReturn(inactiveState)
            }

            10 -> {
                val isEnabled = secondArg as List<*>
                val viewModel = firstArg as (isEmpty: Boolean) -> Unit
                // The callback gets true for an empty list and false otherwise. For example, one
                // element gives false.
                viewModel(isEnabled.isEmpty())
            }

            11 -> {
                val event = firstArg as UiEventHolder
                val viewModel = secondArg as OrderDetailsViewModel

                viewModel.analytics.trackAndReturn(event)
            }

            12 -> {
                val file = secondArg as File
                val pdfDocument = firstArg as PdfDocument
                // uri stays null if anything fails, and that null is what the caller receives.
                var uri: String? = null

                try {
                    // use closes the output stream even when writeTo throws. Both catch blocks log
                    // and report the same message.
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                    uri = Uri.fromFile(file).toString()
                } catch (e: IOException) {
                    UiHelpers.logAndReport("Error creating PDF file: ${e.message}", true)
                    e.printStackTrace()
                } catch (e: Throwable) {
                    UiHelpers.logAndReport("Error creating PDF file: ${e.message}", true)
                    e.printStackTrace()
                } finally {
                    // The document is closed on success and on failure alike, so it cannot be
                    // reused after run.
                    pdfDocument.close()
                }
                return uri
            }

            else -> {
                // Every caseIndex not matched above, including negative ones, ends up in this
                // branch.
                val item = firstArg as y.u1_2

                if (item.g.isEmpty()) {
                    item.b.B.remove(item.a)
                }
            }
        }
        return Unit
    }
}
