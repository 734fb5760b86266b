package app.cropper

import effects.ImageEffectState
import app.imagestate.ImageState

/**
 * Unlike Comparing and Rippling, isExpanded is a constructor parameter that defaults to false.
 * Step and progress start at 0.
 */
data class Upscaling(

    /**
     * Whether the boost effect panel is expanded or not.
     */
    override val isExpanded: Boolean = false,

    /**
     * Current step of the ai boost effect process.
     */
    override val currentStep: Int = 0,

    /**
     * Current progress value for the active step.
     */
    override val progress: Float = 0f,

    /**
     * Whether the controls are shown.
     */
    override val showControls: Boolean = false,

    /**
     * ImageState the boost effect works on.
     */
    override val imageState: ImageState,

    /**
     * When this boost started.
     */
    override val boostStartedAt: Long,

    /**
     * `true` when the image had already been upscaled.
     */
    val wasAlreadyUpscaled: Boolean = false,

    ) : ImageEffectState(7)
