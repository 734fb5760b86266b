package effects

/** The photo adjustments of the GardeVia effects panel, each with its slider range (the crop view's neutral values are 0, 1, 1). */
enum class EffectType(val range: ClosedFloatingPointRange<Float>) {
    BRIGHTNESS(-0.5f..0.5f),
    CONTRAST(0.5f..1.5f),
    SATURATION(0f..2f),
}
