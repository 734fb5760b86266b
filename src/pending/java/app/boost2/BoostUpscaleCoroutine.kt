/*
 * Upscales the image of the currently selected item and publishes the result into the controller's
 * UI state. It takes one of three routes: an image that is already upscaled only gets a rebuilt
 * boost entry; a cached upscale gets a short shimmer and then a reveal; otherwise a request runs
 * in the background while scripted progress steps play. Every route changes only the item whose id
 * matches the selected one. The per-item boost state goes through `setBoostState`. A cancellation
 * resets it to null and is rethrown, and any other failure sets `ErrorState`.
 */
package app.boost2

import java.util.UUID
import k3.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.cropper.ErrorState
import app.cropper.GardeViaSuccessState
import app.cropper.RipplingState
import app.cropper.UpscalingState
import app.log.reportError
import x30.Logger

/**
 * Implements `suspend (CoroutineScope) -> Unit`, so an instance can be passed wherever such a
 * suspend lambda is expected; the scope is used only to launch the upscale request.
 */
class BoostUpscaleCoroutine(
    private val itemBoostController: ItemBoostController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = itemBoostController
        // Does nothing unless the UI is in the success state and some item is selected; only the
        // first selected item is handled.
        val successState = controller.uiState?.value as? GardeViaSuccessState ?: return
        val item = successState.items.firstOrNull { it.isSelected } ?: return
        val itemId = item.id
        // The same key is used for the already-upscaled check, the cache lookup and the request.
        val modelKey = item.info.imageKey

        if (controller.upscaleRepository.isUpscaled(modelKey)) {
            Logger.debug("Boost: image is already upscaled, skipping: $modelKey")
            // The final `true` flag and the zero or empty metrics mark a run with no network
            // request; the request path passes `false` with real values.
            controller.analytics.logBoost(itemId, item.name, 0L, 0, "", "", 0, null, true)
            // `update` applies the lambda as a compare-and-set on the flow's current value, so the
            // lambda may run more than once and must stay free of side effects.
            controller.uiState?.update { state ->
                if (state is GardeViaSuccessState) {
                    state.copy(items = state.items.map { current ->
                        if (current.id == itemId) {
                            // A new random `renderKey` is set on every change, while `info` is
                            // kept, since the image is already upscaled.
                            current.copy(
                                boost = buildBoostInfo(
                                    item.info,
                                    item.name,
                                    item.info.cropParams,
                                    false,
                                    false,
                                    controller.ownedItems.isOwned(item.id),
                                    false,
                                    controller.isPremium,
                                    false,
                                    emptyList()
                                ),
                                renderKey = UUID.randomUUID().toString(),
                                isUpscaled = true
                            )
                        } else {
                            current
                        }
                    })
                } else {
                    state
                }
            }
            return
        }

        // A cache hit skips the request but still shows a brief shimmer, so the result does not
        // appear without transition.
        val cached = controller.upscaleRepository.findCachedUpscale(modelKey)
        if (cached != null) {
            Logger.debug("Boost: cached upscale found, skipping shimmer: $modelKey")
            controller.analytics.logBoost(itemId, item.name, 0L, 0, "", "", 0, null, true)
            // `runCatching` also catches the `CancellationException` thrown by `delay`, so the
            // error branch below must separate it out and rethrow it.
            val outcome = runCatching {
                val shimmer = controller.buildImageState(item, item.info, item.isUpscaled)
                val cachedInfo = controller.buildUpscaledInfo(item, cached.url, cached.width, cached.height)
                val cachedImage = controller.buildImageState(item, cachedInfo, true)
                val startedAt = System.currentTimeMillis()
                // `startedAt` is shared by both shimmer states and by the final `RipplingState`;
                // only the last argument differs between the two states.
                controller.setBoostState(itemId, UpscalingState(0, 0.0f, shimmer, startedAt, 15))
                delay(100L)
                controller.setBoostState(itemId, UpscalingState(0, 0.0f, shimmer, startedAt, 14))
                delay(400L)
                // The reveal animation runs before the item is switched to the cached info, so the
                // shimmer image is still the current one while it plays.
                controller.animateReveal(shimmer, cachedImage)
                controller.uiState?.update { state ->
                    if (state is GardeViaSuccessState) {
                        state.copy(items = state.items.map { current ->
                            if (current.id == itemId) {
                                current.copy(
                                    boost = buildBoostInfo(
                                        cachedInfo,
                                        item.name,
                                        cachedInfo.cropParams,
                                        false,
                                        false,
                                        controller.ownedItems.isOwned(item.id),
                                        false,
                                        controller.isPremium,
                                        false,
                                        emptyList()
                                    ),
                                    info = cachedInfo,
                                    renderKey = UUID.randomUUID().toString(),
                                    isUpscaled = true,
                                    upscaledAt = cached.createdAt,
                                    reveal = RipplingState(shimmer, cachedImage, startedAt, true)
                                )
                            } else {
                                current
                            }
                        })
                    } else {
                        state
                    }
                }
            }
            val error = outcome.exceptionOrNull()
            if (error != null) {
                // Clearing the boost state first means a cancelled run leaves no shimmer behind;
                // rethrowing lets the cancellation reach the caller's scope.
                if (error is CancellationException) {
                    controller.setBoostState(itemId, null)
                    throw error
                }
                logError("Boost: cached upscale error: ", error.message, true)
                controller.setBoostState(itemId, ErrorState)
                return
            }
            return
        }

        val shimmer = controller.buildImageState(item, item.info, item.isUpscaled)
        val startedAt = System.currentTimeMillis()
        controller.setBoostState(itemId, UpscalingState(0, 0.0f, shimmer, startedAt, 79))
        delay(100L)
        controller.setBoostState(itemId, UpscalingState(0, 0.0f, shimmer, startedAt, 78))
        delay(400L)

        val requestStartedAt = System.currentTimeMillis()
        // The request starts before the progress loop, so the network call runs alongside the
        // scripted delays instead of after them.
        val upscale = scope.async(controller.upscaleDispatcher) {
            controller.requestUpscale(item, modelKey)
        }
        // Each step adds 0.18: step 0 shows 0.18 and step 4 shows 5 × 0.18 ≈ 0.9, so this loop
        // never shows full progress.
        val stepProgress = 0.17999999f

        // Five progress steps, six seconds apart (no pause after the last one)
        for (step in 0 until 5) {
            controller.setBoostState(itemId, UpscalingState(step, (step + 1) * stepProgress, shimmer, startedAt, 64))
            // Four pauses make the loop last about 24 s, on top of the 0.5 s before it; a response
            // that arrives earlier still waits for the loop to finish.
            if (step < 4) {
                delay(6000L)
            }
        }

        val outcome = runCatching {
            // `await` rethrows any exception from `requestUpscale`; `runCatching` captures it for
            // the handling below.
            val response = upscale.await()
            if (response == null) {
                reportError("Boost: failed to upscale image")
                controller.setBoostState(itemId, ErrorState)
                // `runCatching` is inline, so this `return` leaves `invoke` itself and skips the
                // error check below.
                return
            }
            val image = response.image
            // The timer starts when the request is launched, but it is read only after the
            // progress loop, so the logged duration is never less than about 24 s.
            val duration = System.currentTimeMillis() - requestStartedAt
            val upscaledInfo = controller.buildUpscaledInfo(item, image.url, image.width, image.height)
            val upscaledImage = controller.buildImageState(item, upscaledInfo, true)
            controller.animateReveal(shimmer, upscaledImage)
            // Analytics are logged only after the reveal has finished, with the provider stats
            // taken from the response.
            controller.analytics.logBoost(
                itemId,
                item.name,
                duration,
                response.stats.statusCode,
                response.modelName,
                response.stats.provider,
                response.stats.attempts,
                response.stats.warnings,
                false
            )
            controller.uiState?.update { state ->
                if (state is GardeViaSuccessState) {
                    state.copy(items = state.items.map { current ->
                        if (current.id == itemId) {
                            current.copy(
                                boost = buildBoostInfo(
                                    upscaledInfo,
                                    item.name,
                                    upscaledInfo.cropParams,
                                    false,
                                    false,
                                    controller.ownedItems.isOwned(item.id),
                                    false,
                                    controller.isPremium,
                                    false,
                                    emptyList()
                                ),
                                info = upscaledInfo,
                                renderKey = UUID.randomUUID().toString(),
                                isUpscaled = true,
                                upscaledAt = image.createdAt,
                                reveal = RipplingState(shimmer, upscaledImage, startedAt, false)
                            )
                        } else {
                            current
                        }
                    })
                } else {
                    state
                }
            }
        }
        // Handles exceptions from `await`, `animateReveal` or the state update. A cancellation is
        // cleared and rethrown, and any other error is reported and shown as `ErrorState`.
        val error = outcome.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) {
                controller.setBoostState(itemId, null)
                throw error
            }
            reportError("Boost: error: " + error.message)
            controller.setBoostState(itemId, ErrorState)
        }
    }
}
