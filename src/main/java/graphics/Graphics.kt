package graphics

/** ui-graphics' classes under the readable names the decompiled callers give them (the real names): Color, GraphicsLayerScope, BlendModeColorFilter. */
typealias Color = androidx.compose.ui.graphics.Color
typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
typealias BlendModeColorFilter = androidx.compose.ui.graphics.BlendModeColorFilter
