/*
 * Extends TextPaint with cached copies of the styling last applied, so each setter compares the
 * incoming value with its cache and changes the paint only when it differs. A solid color and a
 * shader brush exclude each other. Applying a color clears the brush, the shader and their cache,
 * and applying a shader brush clears the cached color. Blend mode, stroke settings and the shader
 * go through a delegate that wraps this paint and is created lazily by obtainDelegate.
 */
package app.ui.render

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import androidx.compose.runtime.State
import androidx.recyclerview.widget.d_2

import colormath.ColorMath
import decor.DecorationFlags
import drawing.DrawStyleSpec
import drawing.FillStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Size
import graphics.BrushSpec
import graphics.ColorConversion
import graphics.ColorValue
import graphics.PaintApi
import graphics.ShaderBrushSpec
import graphics.ShadowSpec
import graphics.SolidBrush
import runtime.UpdaterFunctions

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField var paintDelegate: d_2? = null
    @JvmField var textDecoration: DecorationFlags? = null
    @JvmField var blendMode: Int = 0
    @JvmField var shadow: ShadowSpec? = null
    @JvmField var color: ColorValue? = null
    /**
     * brush and shaderSize are the cache keys that setBrush compares against before it rebuilds
     * shaderState.
     */
    @JvmField var brush: BrushSpec? = null
    /**
     * Holds the derived shader state; it is null whenever a color has been applied or the brush
     * has been cleared.
     */
    @JvmField var shaderState: State<Any?>? = null
    @JvmField var shaderSize: Size? = null
    @JvmField var drawStyle: DrawStyleSpec? = null

    /**
     * The delegate is created on first use and cached, so every later call returns the same
     * instance.
     */
    fun obtainDelegate(): PaintApi {
        val current = paintDelegate
        if (current != null) return current
        return d_2(this).also { paintDelegate = it }
    }

    fun updateBlendMode(mode: Int) {
        // blendMode starts at 0, so a first call with mode 0 does nothing.
        if (mode == blendMode) return
        (obtainDelegate() as d_2).s(mode)
        blendMode = mode
    }

    fun setBrush(newBrush: BrushSpec?, size: Long, alpha: Float) {
        if (newBrush == null) {
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
            return
        }
        // A solid brush becomes a plain color with its alpha scaled by the alpha argument, and
        // that also clears any shader.
        if (newBrush is SolidBrush) {
            setColorValue(ColorMath.modulateAlpha(newBrush.color, alpha))
            return
        }
        if (newBrush !is ShaderBrushSpec) throw NoWhenBranchMatchedException()

        // Rebuild the shader only when the brush or size changed; 9205357640488583168L is the unspecified size
        val cachedSize = shaderSize
        val unchanged = brush == newBrush && cachedSize != null && Size.equal(cachedSize.packed, size)
        // With an unspecified size the cache is kept as it is. For a brush that has not been
        // cached yet, shaderState stays null and the shader is set to null.
        if (!unchanged && size != 9205357640488583168L) {
            brush = newBrush
            shaderSize = Size(size)
            shaderState = UpdaterFunctions.derived(ShaderFactory(newBrush, size))
        }
        val delegate = obtainDelegate()
        val state = shaderState
        val newShader = if (state != null) state.value as Shader? else null
        (delegate as d_2).x(newShader)
        // Dropping the cached color means the next setColorValue applies its color even if it
        // equals the earlier one.
        color = null
        PaintAlpha.apply(this, alpha)
    }

    fun setColorValue(value: Long) {
        val current = color
        // 16L is the unspecified color
        if ((current == null || !ColorValue.equal(current.value, value)) && value != 16L) {
            color = ColorValue(value)
            setColor(ColorConversion.toArgb(value))
            // Clearing brush and shaderSize forces setBrush to rebuild the shader the next time a
            // shader brush is applied.
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(style: DrawStyleSpec?) {
        // A null style leaves the current style as it is.
        if (style == null || drawStyle == style) return
        drawStyle = style
        // Only a fill style sets Paint.Style directly; a stroke is configured through the
        // delegate.
        if (style == FillStyle.INSTANCE) {
            setStyle(Paint.Style.FILL)
            return
        }
        if (style !is Stroke) throw NoWhenBranchMatchedException()
        (obtainDelegate() as d_2).D(1)
        (obtainDelegate() as d_2).C(style.width)
        ((obtainDelegate() as d_2).c as Paint).strokeMiter = style.miter
        (obtainDelegate() as d_2).B(style.cap)
        (obtainDelegate() as d_2).A(style.join)
        (obtainDelegate() as d_2).w(null)
    }

    fun applyShadow(value: ShadowSpec?) {
        if (value != null && shadow != value) {
            shadow = value
            if (value == ShadowSpec.NONE) {
                // ShadowSpec.NONE removes the shadow instead of drawing a transparent one.
                clearShadowLayer()
                return
            }
            val blur = value.blurRadius
            // The offset packs x in the high and y in the low 32 bits
            setShadowLayer(
                if (blur == 0.0f) Float.MIN_VALUE else blur,
                Float.fromBits((value.offset shr 32).toInt()),
                Float.fromBits((value.offset and 0xffffffffL).toInt()),
                ColorConversion.toArgb(value.color),
            )
        }
    }

    fun setTextDecoration(value: DecorationFlags?) {
        if (value != null && textDecoration != value) {
            textDecoration = value
            val mask = value.mask
            // Bit 0 of the mask turns on underline and bit 1 turns on strike-through. For example,
            // a mask of 3 enables both, and a mask of 2 enables only strike-through.
            isUnderlineText = (mask or 1) == mask
            val currentMask = value.mask
            isStrikeThruText = (currentMask or 2) == currentMask
        }
    }
}
