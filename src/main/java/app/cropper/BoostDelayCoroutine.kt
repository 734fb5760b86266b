/*
 * Runs two suspending steps on the shared view-model state. initializePelteRex sets the state to
 * vertical axis mode and, only when PelteRex is enabled, clears uploads and initialises the
 * repository with the two cache flags. runBoostDelayLoop rewrites the success state through a
 * compare-and-set retry.
 */
package app.cropper

import app.presets.PelteRexRepository
import app.upload2.UploadManager
import kotlinx.coroutines.delay

class BoostDelayCoroutine(private val viewModel: GardeViaViewModel) {
    suspend fun initializePelteRex() {
        viewModel.state.value = AxisMode.VERTICAL

        // The casts throw ClassCastException unless sessionObserver is an UploadManager and
        // upscaler is a PelteRexRepository.
        if (viewModel.isPelteRexEnabled) {
            (viewModel.sessionObserver as UploadManager).clearUploads()
            (viewModel.upscaler as PelteRexRepository).initialize(
                viewModel.isPelteRexCacheEnabled,
                viewModel.isPelteRexCacheValid
            )
        }
    }

    // After a short delay, flags every comparison that has not nudged its slider yet.
    suspend fun runBoostDelayLoop() {
        delay(3000L)
        val state = viewModel.state
        while(true) {
            val prev = state.value
            val next = if (prev is GardeViaSuccessState) {
                val items = prev.items
                val updatedItems = ArrayList<ItemState>(items.size)
                for (item in items) {
                    var updatedItem = item
                    val boostStatus = item.boostStatus
                    if (boostStatus is ComparingState && !boostStatus.nudgeSlider) {
                        val imageState = boostStatus.imageState
                        val upscaledImageState = boostStatus.upscaledImageState
                        val boostStartedAt = boostStatus.boostStartedAt
                        val wasAlreadyUpscaled = boostStatus.wasAlreadyUpscaled
                        // Only the third argument changes, to true; other items pass through as
                        // the same objects.
                        updatedItem = item.copy(
                            boostStatus = ComparingState(
                                imageState,
                                upscaledImageState,
                                true,
                                boostStartedAt,
                                wasAlreadyUpscaled
                            )
                        )
                    }
                    updatedItems.add(updatedItem)
                }
                prev.copy(items = updatedItems)
            } else {
                prev
            }
            // A failed swap means another writer changed the state after it was read, so the
            // rebuild repeats on the new value; a non-success state is written back unchanged and
            // ends the loop.
            if (state.compareAndSet(prev, next)) {
                return
            }
        }
    }
}
