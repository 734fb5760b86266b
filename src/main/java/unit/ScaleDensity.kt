package unit

/** ui-unit's Density: ScaleDensity(density, fontScale) = Density(density, fontScale). */
typealias ScaleDensity = androidx.compose.ui.unit.Density

fun ScaleDensity(density: Float, fontScale: Float): ScaleDensity = androidx.compose.ui.unit.Density(density, fontScale)
