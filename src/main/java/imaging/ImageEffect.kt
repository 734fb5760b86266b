package imaging

import android.graphics.Bitmap

/**
 * A step of the image loader's effect list (the colour filter and adjustments of a GardeVia
 * preview): it maps a bitmap to a new one, and its cache key tells results apart. Written from
 * its subclass app.boost2.ColorMatrixFilterEffect, with only the members it overrides.
 */
abstract class ImageEffect {
    abstract fun getCacheKey(): String

    abstract fun applyTo(bitmap: Bitmap): Bitmap
}
