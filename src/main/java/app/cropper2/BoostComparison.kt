package app.cropper2

import app.ui.screens2.ScreensKt

/**
 * The GardeVia dialog that offers a finished boost: [itemId]'s original photo beside its upscaled copy, from
 * [startedAt]; confirming uses the upscaled photo, dismissing keeps the original. [wasAlreadyUpscaled] when the
 * upscaler answered a stored copy.
 */
data class BoostComparison(
    val itemId: String,
    val productId: String,
    val originalImageUrl: String,
    val upscaledImageUrl: String,
    val startedAt: Long,
    val wasAlreadyUpscaled: Boolean,
) : ScreensKt()
