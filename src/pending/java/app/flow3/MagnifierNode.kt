/*
 * Hosts an l1 instance, built at construction with two InvalidationObserver callbacks, and
 * forwards its H0, E0 and L0 calls to it. The four inputs are kept as mutable properties. W0, or
 * an onUpdate that changes at least one input, cancels the current job and launches a new
 * NodeCoroutine on S0(). Construction throws UnsupportedOperationException when m1.a() is false.
 */
package app.flow3

import android.os.Build
import app.coroutines.NodeCoroutine
import app.ui.compose.a2_2
import app.ui.compose.l1
import app.ui.compose.m1
import app.ui.compose.w1_2
import app.font.v1_2
import app.font.y1_2
import app.util.k0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import u1.h1_2

class MagnifierNode(
    var sourceState: y1_2,
    var density: SessionState,
    var layoutInfo: v1_2,
    var useSystemMagnifier: Boolean,
) : Processor(), j3.i_2 {
    /**
     * Must stay above animatedCenter, because Kotlin runs initializers in declaration order and
     * animatedCenter reads sizeState.value.
     */
    val sizeState: h1_2 = u1.q_2.C(i4.l_2(0L))

    val animatedCenter: z.c_2 = z.c_2(
        o2.b_2(qc.c_2.e(sourceState, density, layoutInfo, (sizeState.value as i4.l_2).a)),
        g1.d0_2.b,
        o2.b_2(g1.d0_2.c),
        8,
    )

    val magnifier: l1

    var job: Job? = null

    init {
        val sizeChanged = InvalidationObserver(this, 0)
        val update = InvalidationObserver(this, 1)
        if (m1.a()) {
            // Only API level 28 exactly gets the b0 factory; every other level that passes m1.a()
            // gets a2_2.a.
            val factory: w1_2 = if (Build.VERSION.SDK_INT == 28) {
                b0.y1_2.a
            } else {
                a2_2.a
            }
            magnifier = l1(sizeChanged, update, factory)
            e1(magnifier)
        } else {
            throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
        }
    }

    override fun H0(scope: k0_2) {
        // scope.a() runs before the magnifier's own H0.
        scope.a()
        magnifier.H0(scope)
    }

    override fun E0(coordinates: j3.h1_2) {
        magnifier.E0(coordinates)
    }

    override fun L0(receiver: r3.a0_2) {
        magnifier.L0(receiver)
    }

    override fun W0() {
        restartJob()
    }

    override fun onUpdate(
        newSourceState: y1_2,
        newDensity: SessionState,
        newLayoutInfo: v1_2,
        newUseSystemMagnifier: Boolean,
    ) {
        // The old values are kept so the comparison can still run after all four properties take
        // the new values, which happens even when nothing changed.
        val localSourceState = sourceState
        val localDensity = density
        val localLayoutInfo = layoutInfo
        val localUseSystemMagnifier = useSystemMagnifier
        sourceState = newSourceState
        density = newDensity
        layoutInfo = newLayoutInfo
        useSystemMagnifier = newUseSystemMagnifier

        // Uses == on each input; a call with all four equal leaves the running job alone.
        if (
            newSourceState == localSourceState &&
            newDensity == localDensity &&
            newLayoutInfo == localLayoutInfo &&
            newUseSystemMagnifier == localUseSystemMagnifier
        ) {
            return
        }
        restartJob()
    }

    fun restartJob() {
        // The previous job is cancelled first, so this node holds at most one launched job at a
        // time.
        job?.cancel(null)
        job = null
        // When m1.a() is false, job stays null and nothing is launched.
        if (!m1.a()) {
            return
        }
        job = S0().launch(block = NodeCoroutine(this, null, 19))
    }
}
