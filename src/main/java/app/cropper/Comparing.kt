package app.cropper

import effects.ImageEffectState
import app.imagestate.ImageState

/**
 * Boost effect state in which the original and the upscaled image are compared.
 */
data class Comparing(
    override val imageState: ImageState,
    val upscaledImageState: ImageState,
    val nudgeSlider: Boolean,
    override val boostStartedAt: Long,
    val wasAlreadyUpscaled: Boolean,
) : ImageEffectState(7) {

    /**
     * Comparing always reports the panel as expanded, whatever state came before.
     */
    override val isExpanded: Boolean = true
}

/** The name BoostDelayCoroutine gives the comparing state. */
typealias ComparingState = Comparing
