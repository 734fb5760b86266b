package app.cropview.internal

/**
 * The photo adjustments of the designer and the crop view. The ordinals are those the designer splits on
 * (0 brightness, 1 contrast, 2 saturation).
 */
enum class AdjustmentType {
    BRIGHTNESS,
    CONTRAST,
    SATURATION,
}
