package app.gardevia.ui

/**
 * The tab of GardeVia's effects panel: the colour filters or one of the three photo adjustments.
 * Written from its callers (GardeViaSuccessState's default, SelectEffectControl and the effects
 * panel's tabs, which name Filters, Brightness, Contrast and Saturation).
 */
enum class EffectControl {
    Filters,
    Brightness,
    Contrast,
    Saturation,
}
