/*
 * Carries four behaviours behind one Function1. Mode 0 handles a throwable from running work, mode
 * 1 draws a path over node content, mode 2 builds a RowContent, and every other mode registers
 * help screens on a navigation scope. Each mode casts target, argument and state back to the types
 * it expects. An instance must therefore be built with values that fit its mode and invoked with
 * the matching argument type, or a ClassCastException follows. The secondary constructors fix
 * modes 2 and 3 and put their arguments into the slots those modes read.
 */
package app.result

import android.os.Build
import android.os.Trace
import androidx.work.impl.WorkerStoppedException
import app.canvas.DrawTransforms
import app.checkout.GalleryScreenLambda
import app.checkout.NavContentLambda
import app.compose.ComposableLambdaHolder
import app.core2.AppNavigator
import app.core2.NavHostScope
import app.drawscope.DrawFunctions
import app.graphics.GraphicsPath
import app.graphics.PathStyle
import app.help.DebugMenuDestination
import app.help.FaqDestination
import app.help.Feedback
import app.help.FeedbackCategoriesDestination
import app.help.FeedbackRoute
import app.help.HelpMenuDestination
import app.help.HelpScreenHost
import app.layout.RowContent
import app.layout.RowInput
import app.node.NodeDrawScope
import app.payload.RowPayload
import app.rows.RowRef
import app.trace.TraceApi29
import app.transform.CanvasTransform
import app.ui.render.ComposeLambdaAdapter
import app.util2.AppHelpers
import app.work.WorkerController
import com.google.android.gms.internal.measurement.b4_2

/**
 * Several single-argument lambdas merged into one class; [mode] selects the body that runs.
 */
class DispatchFunction(
    val mode: Int,
    val target: Any?,
    val argument: Any?,
    val state: Any?,
    val flag: Boolean
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes mode 2: ref goes to target, the row function to argument and payload to state, which
     * is the order mode 2 reads them back in.
     */
    constructor(
        ref: RowRef, simpleRow: kotlin.jvm.functions.Function1<Any?, Any?>, payload: RowPayload, flag: Boolean
    ) : this(2, ref, simpleRow, payload, flag)

    /**
     * Fixes mode 3: navController, onDismiss and innerContent go to target, argument and state,
     * and flag is later forwarded to FeedbackRoute.
     */
    constructor(
        flag: Boolean, navController: AppNavigator, onDismiss: kotlin.jvm.functions.Function1<Any?, Any?>,
        innerContent: kotlin.jvm.functions.Function1<Any?, Any?>
    ) : this(3, navController, onDismiss, innerContent, flag)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // stops the worker and ends its async trace section
                val worker = target as WorkerController
                val stopReason = argument as String?
                val requestInfo = state as WorkRunner
                val error = p1 as Throwable
                // Only a WorkerStoppedException stops the worker; any other throwable skips that
                // step but can still end the trace section below.
                if (error is WorkerStoppedException) {
                    worker.stop(error.a)
                }
                val enabled = flag
                // The section is ended only when flag is set and a stop reason exists. The cookie
                // is the hash code of requestInfo.workSpec, and an async section ends only when
                // its name and cookie match the ones it was begun with.
                if (enabled && stopReason != null) {
                    val hashCode = requestInfo.workSpec.hashCode()
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(hashCode, b4_2.t0(stopReason))
                    } else {
                        val sectionName = b4_2.t0(stopReason)
                        // Exceptions from the lookup or the call are caught and passed to b4_2.g0
                        // with the method name instead of propagating out of invoke.
                        try {
                            // looked up by reflection below API 29
                            if (b4_2.k == null) {
                                // The Method is stored after the first lookup, so getMethod runs
                                // once and later calls reuse it.
                                b4_2.k = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    Long::class.javaPrimitiveType,
                                    String::class.java,
                                    Int::class.javaPrimitiveType
                                )
                            }
                            // The method is static, so the receiver is null; the arguments follow
                            // the long, String, int signature looked up above.
                            b4_2.k.invoke(null, b4_2.h, sectionName, hashCode)
                        } catch (e1: Exception) {
                            b4_2.g0("asyncTraceEnd", e1)
                        }
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                // draws the content, then the path, mirrored horizontally when flag is set
                val function0 = target as kotlin.jvm.functions.Function0<*>
                val path = argument as GraphicsPath
                val style = state as PathStyle
                val drawScope = p1 as NodeDrawScope
                // Content is drawn first, so the path lands on top of it. function0 is read on
                // every draw, and a false result leaves only the content.
                drawScope.drawContent()
                val canvasScope = drawScope.canvasScope
                val invoke = function0.invoke() as Boolean
                if (invoke) {
                    if (flag) {
                        val center = canvasScope.center()
                        val drawContext = canvasScope.drawContext
                        val size = drawContext.size()
                        val canvas = drawContext.canvas()
                        // Mirroring scales x by -1 around the center: for a width of 100 the
                        // center x is 50, so a point at x 10 draws at x 90. The finally block
                        // restores the saved state even if drawing throws, so the flip does not
                        // carry into later drawing.
                        canvas.save()
                        try {
                            (drawContext.transform as CanvasTransform).scale(-1.0f, 1.0f, center)
                            DrawFunctions.drawPathDefault(drawScope, path, 0L, 0.0f, style, 0, 46)
                        } finally {
                            DrawTransforms.restore(drawContext, size)
                        }
                    } else {
                        DrawFunctions.drawPathDefault(drawScope, path, 0L, 0.0f, style, 0, 46)
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                val ref = target as RowRef
                val simpleRow = argument as kotlin.jvm.functions.Function1<Any?, Any?>
                val payload = state as RowPayload
                val row = p1 as RowInput
                // This mode returns the RowContent itself, while the other modes return Unit.
                return RowContent(row, ref, simpleRow, payload, flag)
            }
            else -> {
                // registers the help screens on the navigation graph
                val navController = target as AppNavigator
                val onDismiss = argument as kotlin.jvm.functions.Function1<Any?, Any?>
                val innerContent = state as kotlin.jvm.functions.Function1<Any?, Any?>
                val builder = p1 as NavHostScope

                // FeedbackRoute receives flag, and onDismiss is shared with the adapter built for
                // the Feedback destination below.
                val feedbackRouteBlock = FeedbackRoute(
                    flag,
                    navController,
                    onDismiss
                )
                val composableLambda1 = ComposableLambdaHolder(
                    feedbackRouteBlock,
                    -1900257088,
                    true
                )

                AppHelpers.addEventTrigger(
                    builder,
                    HelpMenuDestination::class,
                    composableLambda1
                )

                val lambda1 = NavContentLambda(4, navController, innerContent)
                val composableLambda2 = ComposableLambdaHolder(
                    lambda1,
                    -1787194519,
                    true
                )
                AppHelpers.addEventTrigger(
                    builder,
                    FaqDestination::class,
                    composableLambda2
                )

                val categoriesBlock = GalleryScreenLambda(
                    navController,
                    3
                )
                val composableLambda3 = ComposableLambdaHolder(
                    categoriesBlock,
                    2022827528,
                    true
                )
                AppHelpers.addEventTrigger(
                    builder,
                    FeedbackCategoriesDestination::class,
                    composableLambda3
                )

                val feedbackScreenBlock = ComposeLambdaAdapter(
                    onDismiss,
                    10
                )
                val composableLambda4 = ComposableLambdaHolder(
                    feedbackScreenBlock,
                    1537882279,
                    true
                )
                AppHelpers.addEventTrigger(
                    builder,
                    Feedback::class,
                    composableLambda4
                )

                // DebugMenuDestination reuses the shared HelpScreenHost.contentLambda instead of
                // wrapping a new block in a ComposableLambdaHolder.
                AppHelpers.addEventTrigger(
                    builder,
                    DebugMenuDestination::class,
                    HelpScreenHost.contentLambda
                )

                return kotlin.Unit
            }
        }
    }
}
