package app.ui.overlay

import androidx.compose.ui.graphics.Color

/** A shade over a photo outside its kept area ([left]..[right], [top]..[bottom], fractions of the size). */
data class OverlayInfo(val left: Float, val top: Float, val right: Float, val bottom: Float, val color: Color = Color(0x99000000))
