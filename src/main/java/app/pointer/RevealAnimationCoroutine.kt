/*
 * Runs a staged reveal as one suspending block. It starts with a 0-to-1 pass that feeds the
 * offsets, alphas and three states to AnimateFloatsLambda. It then calls onStart and sets a chain
 * of boolean states, with further passes and e0_2.l calls at 200 or 300 between them, and ends
 * with onFinish. The steps run in sequence, so each flag is set only after every earlier step has
 * returned.
 */
package app.pointer

import i10.b0_2
import i10.e0_2
import u1.v0_2
import u1.x0_2
import u1.setValue

class RevealAnimationCoroutine(
    val visible: Boolean,
    val onStart: () -> Unit,
    val onFinish: () -> Unit,
    val startOffsetX: Float,
    val startOffsetY: Float,
    val endOffsetX: Float,
    val endOffsetY: Float,
    val startAlpha: Float,
    val endAlpha: Float,
    val stage: v0_2,
    val offsetState: v0_2,
    val scaleStart: v0_2,
    val headerShown: x0_2,
    val scaleEnd: v0_2,
    val bodyState: x0_2,
    val footerShown: v0_2,
    val bodyAlpha: x0_2,
    val stageTwoShown: x0_2,
    val stageThreeShown: x0_2,
    val stageFourShown: x0_2,
    val stageFiveShown: x0_2,
    val pillShown: x0_2,
    val pillAltShown: x0_2,
    val doneShown: x0_2,
) : suspend (b0_2) -> Unit {

    override suspend fun invoke(scope: b0_2) {
        // When not visible nothing runs, and neither onStart nor onFinish is called.
        if (!visible) {
            return
        }
        // Selector 0 tells AnimateFloatsLambda which of its modes to use for the start/end
        // offsets, the alphas and the stage, offsetState and scaleStart states.
        z.d_2.e(
            0.0f,
            1.0f,
            z.d_2.t(800, 0, null, 6),
            AnimateFloatsLambda(startOffsetX, startOffsetY, endOffsetX, endOffsetY, startAlpha, endAlpha, stage, offsetState, scaleStart, 0)
        )
        // onStart fires only after the first pass returns, before any flag is set.
        onStart.invoke()
        headerShown.setValue(true)
        z.d_2.e(0.0f, 1.0f, z.d_2.t(800, 0, z.x_2.a, 2), AnimateStateLambda(scaleEnd, 0))
        e0_2.l(200L)
        bodyState.setValue(true)
        z.d_2.e(0.0f, 1.0f, z.d_2.t(800, 0, null, 6), AnimateStateLambda(footerShown, 1))
        bodyAlpha.setValue(true)
        // footerShown is driven twice: first 0 to 1 with selector 1, then 1 down to 0.5 over 400
        // with selector 2.
        z.d_2.e(1.0f, 0.5f, z.d_2.t(400, 0, null, 6), AnimateStateLambda(footerShown, 2))
        e0_2.l(200L)
        stageTwoShown.setValue(true)
        e0_2.l(300L)
        stageThreeShown.setValue(true)
        e0_2.l(300L)
        stageFourShown.setValue(true)
        e0_2.l(300L)
        stageFiveShown.setValue(true)
        // pillShown is set together with stageFiveShown, with no e0_2.l call between them.
        pillShown.setValue(true)
        e0_2.l(300L)
        pillAltShown.setValue(true)
        e0_2.l(300L)
        doneShown.setValue(true)
        // onFinish runs after doneShown, so it sees every flag already true.
        onFinish.invoke()
    }
}
