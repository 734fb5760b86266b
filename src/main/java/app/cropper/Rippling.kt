package app.cropper

import effects.ImageEffectState
import app.imagestate.ImageState

/**
 * Boost effect state shown while the ripple animation runs over the upscaled image.
 */
data class Rippling(
    override val imageState: ImageState,
    val upscaledImageState: ImageState,
    override val boostStartedAt: Long,
    val wasAlreadyUpscaled: Boolean,
) : ImageEffectState(7) {

    /**
     * The panel is always expanded here. This is not a constructor parameter, so it cannot be set
     * otherwise.
     */
    override val isExpanded: Boolean = true
}
