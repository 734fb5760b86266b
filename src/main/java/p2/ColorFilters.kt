package p2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** l_2(color, blendMode) = ColorFilter.tint(color, blendMode): `p2.l_2(tint, 5)` (5 is SrcIn, the tint default). */
fun l_2(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), if (blendMode == 5) BlendMode.SrcIn else BlendMode.SrcOver)
