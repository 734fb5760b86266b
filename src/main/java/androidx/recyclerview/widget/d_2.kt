package androidx.recyclerview.widget

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle

/**
 * ui-graphics' AndroidPaint under the name common.AppUtils.applyBlurMaskFilter gives it (the class is no
 * RecyclerView's; the decompiler merged the name): t(color) = color (a packed Color), s(3) = blendMode SrcOver,
 * D(style) = style (0 fill, 1 stroke), c = the framework Paint it wraps.
 */
typealias d_2 = AndroidPaint

fun AndroidPaint.t(color: Long) {
    this.color = Color(color.toULong())
}

fun AndroidPaint.s(mode: Int) {
    blendMode = if (mode == 3) BlendMode.SrcOver else throw IllegalArgumentException("blend mode $mode")
}

fun AndroidPaint.D(style: Int) {
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

val AndroidPaint.c: Any get() = asFrameworkPaint()
