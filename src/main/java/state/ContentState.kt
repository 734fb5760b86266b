package state

/**
 * The carousel item's fourth value (app.gallery5.CarouselItemContent): MemoriesSection builds the item with the
 * screen's LocalDensity in that place (`d_2(memories, onClick, showAddButton, density)`).
 */
typealias ContentState = androidx.compose.ui.unit.Density
