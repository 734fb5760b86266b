package app.ui6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/*
 * material3's modal bottom sheet and linear progress indicator under the names ScreenHelpersKt calls (colours as
 * packed Longs, 0 for "not given"; slots as the (composer, changed) lambdas the callers hold, null for none).
 */

@Suppress("UNCHECKED_CAST")
private fun runContent(content: @Composable () -> Unit, composer: Composer) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

private fun packedColor(packed: Long, default: Color): Color = if (packed == 0L) default else Color(packed.toULong())

/**
 * s2_2.a(onDismiss, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor,
 * tonalElevation, scrimColor, dragHandle, windowInsets, properties, content, composer, changed, defaults) =
 * ModalBottomSheet(...) (`s2_2.a(onDismiss, modifier, sheetState, 0f, false, null, surface, onSurface, 0f, 0L, null,
 * null, null, content, ..)`): a null drag handle shows none, the other unset values are material's defaults. The
 * content is a (ColumnScope, composer, changed) lambda.
 * s2_2.f(flags, composer, changed) = rememberModalBottomSheetState(skipPartiallyExpanded = true).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
object s2_2 {
    @JvmStatic
    fun a(
        onDismiss: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Function2<Composer, Int, Unit>?, windowInsets: WindowInsets?,
        properties: ModalBottomSheetProperties?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        runContent({
            val container = packedColor(containerColor, BottomSheetDefaults.ContainerColor)
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = modifier ?: Modifier,
                sheetState = sheetState ?: rememberModalBottomSheetState(),
                sheetMaxWidth = if (sheetMaxWidth > 0f) Dp(sheetMaxWidth) else BottomSheetDefaults.SheetMaxWidth,
                shape = shape ?: BottomSheetDefaults.ExpandedShape,
                containerColor = container,
                contentColor = packedColor(contentColor, androidx.compose.material3.contentColorFor(container)),
                tonalElevation = Dp(tonalElevation),
                scrimColor = packedColor(scrimColor, BottomSheetDefaults.ScrimColor),
                dragHandle = dragHandle?.let { handle -> { handle(currentComposer, 0) } },
                properties = properties ?: ModalBottomSheetProperties(),
            ) { (content as Function3<ColumnScope, Composer, Int, Unit>)(this, currentComposer, 0) }
        }, composer)
    }

    @JvmStatic
    fun f(flags: Int, composer: Composer, changed: Int): SheetState {
        var state: SheetState? = null
        runContent({ state = rememberModalBottomSheetState(skipPartiallyExpanded = true) }, composer)
        return state!!
    }
}

/**
 * p3_2.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, defaults) =
 * LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator): the order
 * progress bar. strokeCap 0 is Butt, 1 Round, 2 Square.
 */
object p3_2 {
    @JvmStatic
    fun b(
        progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: (DrawScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        runContent({
            LinearProgressIndicator(
                progress = progress,
                modifier = modifier ?: Modifier,
                color = packedColor(color, androidx.compose.material3.ProgressIndicatorDefaults.linearColor),
                trackColor = packedColor(trackColor, Color.Transparent),
                strokeCap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                gapSize = Dp(gapSize),
                drawStopIndicator = drawStopIndicator,
            )
        }, composer)
    }
}
