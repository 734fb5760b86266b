package effects

import app.imagestate.ImageState

/**
 * The boost (AI upscale) effect state of a GardeVia item: Upscaling, Comparing, Rippling or
 * ErrorState (app.cropper). Written from those subclasses and ItemState.boostStatus; the int
 * argument is the subclasses' constructor mask and is not kept.
 */
abstract class ImageEffectState(mask: Int) {
    open val imageState: ImageState? = null
    open val boostStartedAt: Long = 0L
    open val isExpanded: Boolean = false
    open val currentStep: Int = 0
    open val progress: Float = 0f
    open val showControls: Boolean = false
}
