/*
 * Chooses one of four unrelated callbacks by id and reads each one's inputs from the untyped
 * constructor fields by casting them. Id 0 compares tag with the version limits in a loaded
 * remote-config resource and picks an update path. Id 1 draws an outline shape shifted to the
 * top-left corner of a bounds. Id 2 draws a progress arc with an arrow. Any other id writes
 * per-character boxes for one paragraph into a shared float array. If the id and the field types
 * do not match, the first cast throws ClassCastException.
 */
package app.handlers

import android.text.Layout
import androidx.compose.runtime.State
import arcs.ArcValues
import canvas.CanvasState
import checks.Requirements
import com.google.android.gms.internal.measurement.b4_2
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import drawing.DrawingScope
import androidx.compose.ui.graphics.drawscope.Stroke
import geometry.Bounds
import graphics.ArrowPath
import graphics.PaintStyle
import graphics.ShapeOutline
import indicator.IndicatorDrawing
import kotlin.jvm.internal.Ref
import listeners.ServiceAdapter
import logging.AppLog
import nodes.ContentScope
import progress.ProgressProvider
import ranges.RangeUtils
import resources.Resource
import result.ResultLauncher
import tasks.CallbackExecutors
import text.ParagraphInfo
import text.TextRangeValues
import text.TextRanges
import textmetrics.HorizontalPositionCache
import transform.CanvasTransform

class DispatchFunction(
    val tag: Long,
    val holder: Any?,
    val dp: Any?,
    val type: Any?,
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * Takes the same values as the primary constructor in a different argument order. Each value
     * still ends up in the field of the same name.
     */
    constructor(holder: Any?, dp: Any?, tag: Long, type: Any?, id: Int) : this(tag, holder, dp, type, id)

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val manager = holder as UpdateManager
                val failure = dp as ResultLauncher
                val domain = type as ResultLauncher

                ((p1 as Resource).getOrNull() as RemoteConfigDomainModel?)?.let {

                    // A resource with no value gives null, and then nothing happens. A null limit
                    // counts as 0. Example: with tag 40 and minSupportedVersion 42, the first
                    // branch runs. With tag 45, minSupportedVersion 42 and minRecommendedVersion
                    // 50, the second branch runs. With tag 50, only the log line runs.
                    if (tag < (it.minSupportedVersion ?: 0L)) {
                        // Attaches to the info task that was started in UpdateManager's init. On
                        // success, GridFunction runs with id 0 and index 1 and receives the
                        // failure launcher.
                        manager.info.addOnSuccessListener(
                            CallbackExecutors.DEFAULT,
                            ServiceAdapter(
                                GridFunction(1, manager, failure),
                                3
                            )
                        )
                    } else if (tag < (it.minRecommendedVersion ?: 0L)) {
                        val client = manager.appUpdateManager
                        val listener = manager.listener
                        // Locks the client first and its registry second. Inside both locks it
                        // adds the manager's listener and refreshes the registration. All of this
                        // finishes before the flow below is requested.
                        synchronized(client) {
                            val registry = client.listenerRegistry
                            synchronized(registry) {
                                registry.logger.log("registerListener")
                                if (listener == null) {
                                    throw NullPointerException("Registered Play Core listener should not be null.")
                                }
                                registry.listeners.add(listener)
                                registry.refreshRegistration()
                            }
                        }
                        // Uses the same info task, but hands GridFunction index 0 and the domain
                        // launcher.
                        manager.info.addOnSuccessListener(
                            CallbackExecutors.DEFAULT,
                            ServiceAdapter(
                                GridFunction(0, manager, domain),
                                3
                            )
                        )
                    } else {
                        AppLog.tree.info("forceUpdate: no need to update")
                    }
                }
                Unit
            }

            1 -> {
                val drawScope = holder as Bounds
                val canvas = dp as Ref.ObjectRef<*>
                val color = tag
                val paintStyle = type as PaintStyle
                val scope = p1 as ContentScope
                // Draws the existing content first, so the outline is painted on top of it.
                scope.drawContent()
                val left = drawScope.left
                val top = drawScope.top
                val canvasScope = scope.canvasScope
                (canvasScope.drawContext.transform as CanvasTransform).translate(left, top)
                // The translation to the bounds' top-left corner is undone in finally. Without
                // that, a throw while drawing would leave all later drawing shifted.
                try {
                    // Reads the outline from the ObjectRef at draw time, so whatever was stored
                    // there last is drawn. Tag is passed as the long argument and type as the
                    // paint style.
                    DrawingScope.drawPathDefault(scope, canvas.element as ShapeOutline, color, 0L, 0.0f, paintStyle, 0, 890)
                } finally {
                    (canvasScope.drawContext.transform as CanvasTransform).translate(-left, -top)
                }
                Unit
            }

            2 -> {
                val drawScope = holder as ProgressProvider
                val alphaState = dp as State<Any?>
                val canvas = tag
                val arrowPath = type as ArrowPath
                val path = p1 as DrawingScope
                val progress = drawScope.invoke()
                // Maps progress 0.4..1.0 onto 0..1, and progress below 0.4 gives 0. Example:
                // progress 0.7 gives (0.7 - 0.4) * 5 / 3 = 0.5. Progress 1.0 gives 1.0.
                val adjustedPercent = Math.max(Math.min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3
                // The amount by which the absolute progress exceeds 1, bounded between 0 and 2.
                // For progress 0.7 it is 0.
                val overshoot = RangeUtils.clampFloat(Math.abs(progress) - 1.0f, 0.0f, 2.0f)
                // Example with progress 0.7: (0.4 * 0.5 - 0.25 + 0) * 0.5 = -0.025 turns. The
                // overshoot term adds overshoot - overshoot² / 4 before halving.
                val rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4)) * 0.5f
                val fullCircle = 360f
                val startAngle = rotation * fullCircle
                // Continuing the example: startAngle is -0.025 * 360 = -9 degrees and endAngle is
                // (0.4 - 0.025) * 360 = 135 degrees.
                val endAngle = (0.8f * adjustedPercent + rotation) * fullCircle
                val scale = Math.min(1.0f, adjustedPercent)
                val arcValues = ArcValues(0)
                arcValues.endAngle = endAngle
                arcValues.scale = scale
                // Alpha is read from the State on every draw, so a change to that state shows up
                // on the next frame.
                val alpha = (alphaState.getValue() as Number).toFloat()
                val center = path.getCenter()
                val context = path.getDrawContext()
                val previousSize = context.getSize()
                // The canvas is saved before the rotation below, and the finally block restores it
                // along with the previous size.
                context.getCanvas().save()
                // the canvas is restored whether drawing succeeds or throws
                try {
                    (context.transform as CanvasTransform).rotate(center, rotation)
                    val radius = path.toPx(IndicatorDrawing.ARC_RADIUS)
                    val strokeWidth = IndicatorDrawing.STROKE_WIDTH
                    // Half the stroke width is added to the radius so that the whole stroke fits
                    // inside the bounds built below.
                    val halfSize = path.toPx(strokeWidth) / 2.0f + radius
                    val packedCenter = b4_2.a0(path.getSize())
                    // The long is split into its high and low 32-bit halves. Each half is read as
                    // a float bit pattern and gives the x and y around which the square arc bounds
                    // are built.
                    val centerX = (packedCenter shr 32).toInt()
                    val centerY = (packedCenter and 0xffffffffL).toInt()
                    val arcBounds = Bounds(
                        Float.fromBits(centerX) - halfSize, Float.fromBits(centerY) - halfSize,
                        Float.fromBits(centerX) + halfSize, Float.fromBits(centerY) + halfSize
                    )
                    val topLeft = arcBounds.topLeft()
                    val arcSize = arcBounds.size()
                    val stroke = Stroke(path.toPx(strokeWidth), 0.0f, 0, 0, 26)
                    // For the example, the sweep is 135 - (-9) = 144 degrees.
                    val sweep = endAngle - startAngle
                    DrawingScope.drawArcDefault(path, canvas, startAngle, sweep, topLeft, arcSize, alpha, stroke, 768)
                    // The arrow uses the same bounds, tag and alpha as the arc. It also gets
                    // arcValues, which carry endAngle and scale; scale is min(1, adjustedPercent),
                    // so 0.5 in the example.
                    IndicatorDrawing.drawArrow(path, arrowPath, arcBounds, canvas, alpha, arcValues)
                } finally {
                    CanvasState.restore(context, previousSize)
                }
                Unit
            }

            else -> {
                // Holder is the output array. Tag is a packed text range in whole-text offsets.
                // The IntRef is the next write index, and the FloatRef is the vertical offset
                // gathered so far. Both refs are shared across calls, one call per paragraph in
                // order.
                val cir = holder as FloatArray
                val x = tag
                val y = dp as Ref.IntRef
                val radius = type as Ref.FloatRef
                val info = p1 as ParagraphInfo
                val startIndex = info.startIndex
                val paragraph = info.paragraph
                val endIndex = info.endIndex
                // Clips the requested range to this paragraph. Example: range 5..12 over a
                // paragraph spanning 0..10 gives start 5 and end 10.
                val start = if (startIndex > TextRangeValues.startOf(x)) info.startIndex else TextRangeValues.startOf(x)
                val end = if (endIndex >= TextRangeValues.endOf(x)) TextRangeValues.endOf(x) else endIndex
                // The clipped bounds are converted to paragraph-local offsets before the layout is
                // queried.
                val localRange = TextRanges.packRange(info.toLocalIndex(start), info.toLocalIndex(end))
                var index = y.element
                val layoutWrapper = paragraph.layout
                val startOffset = TextRangeValues.startOf(localRange)
                val endOffset = TextRangeValues.endOf(localRange)
                val layout: Layout = layoutWrapper.layout
                val length = layout.text.length
                // These checks reject an empty or out-of-range local range before any array write.
                if (startOffset < 0) {
                    Requirements.fail("startOffset must be > 0")
                }
                if (startOffset >= length) {
                    Requirements.fail("startOffset must be less than text length")
                }
                if (endOffset <= startOffset) {
                    Requirements.fail("endOffset must be greater than startOffset")
                }
                if (endOffset > length) {
                    Requirements.fail("endOffset must be smaller or equal to text length")
                }
                // Each character needs four floats. Example: 3 characters from index 8 need 12
                // slots, so the array must have at least 20 entries.
                val needed = (endOffset - startOffset) * 4
                if (cir.size - index < needed) {
                    Requirements.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
                }
                // Visits every line from the one holding the first character to the one holding
                // the last character, endOffset - 1.
                var line = layout.getLineForOffset(startOffset)
                val lastLine = layout.getLineForOffset(endOffset - 1)
                val cache = HorizontalPositionCache(layoutWrapper)
                // writes left, top, right, bottom for every character of the range
                if (line <= lastLine) {
                    while (true) {
                        val lineStart = layout.getLineStart(line)
                        val lineEnd = layoutWrapper.getLineEnd(line)
                        // Clips the range to the current line, so each character is written
                        // exactly once, on its own line.
                        var offset = Math.max(startOffset, lineStart)
                        val limit = Math.min(endOffset, lineEnd)
                        val top = layoutWrapper.getLineTop(line)
                        val bottom = layoutWrapper.getLineBottom(line)
                        // A direction of 1 is Layout's left-to-right paragraph direction.
                        val leftToRight = layout.getParagraphDirection(line) == 1
                        while (offset < limit) {
                            val rtlChar = layout.isRtlCharAt(offset)
                            val left: Float
                            val right: Float
                            // The position at offset is the left edge, and the position at offset
                            // + 1 is the right edge. For an RTL character the two are swapped. The
                            // last cache flag is true only when the character's direction matches
                            // the paragraph's.
                            if (leftToRight && !rtlChar) {
                                left = cache.get(offset, false, false, true)
                                right = cache.get(offset + 1, true, true, true)
                            } else if (leftToRight && rtlChar) {
                                right = cache.get(offset, false, false, false)
                                left = cache.get(offset + 1, true, true, false)
                            } else if (!leftToRight && rtlChar) {
                                right = cache.get(offset, false, false, true)
                                left = cache.get(offset + 1, true, true, true)
                            } else {
                                left = cache.get(offset, false, false, false)
                                right = cache.get(offset + 1, true, true, false)
                            }
                            // Boxes are stored as left, top, right, bottom, so box n starts at
                            // index + 4n.
                            cir[index] = left
                            cir[index + 1] = top
                            cir[index + 2] = right
                            cir[index + 3] = bottom
                            index += 4
                            offset++
                        }
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }
                val first = y.element
                // Marks the end of this call's boxes. Example: 3 characters written from index 8
                // give next = 20.
                val next = TextRangeValues.lengthOf(localRange) * 4 + first
                // shift the written boxes down by the height of the paragraphs before this one
                var position = y.element
                while (position < next) {
                    val topIndex = position + 1
                    val value = cir[topIndex]
                    val offsetY = radius.element
                    cir[topIndex] = value + offsetY
                    // Adds the same offset to the top and bottom of every new box. This turns
                    // line-relative y values into positions below the earlier paragraphs.
                    cir[position + 3] += offsetY
                    position += 4
                }
                // Advancing the write index and adding this paragraph's height makes the next call
                // continue where this one stopped.
                y.element = next
                val previous = radius.element
                radius.element = paragraph.getHeight() + previous
                Unit
            }
        }
    }
}
