/*
 * Builds a fixed set of transition specs once, when the object is first initialized, and exposes
 * them as static fields. The forward and backward enter specs are built the same way and differ
 * only in the offset source passed to y0_2: d1.n(3) versus d1.n(29). The exits differ only in
 * d1.n(3) versus LambdaDispatcher(0), which negates its Int. Each enter or exit joins a first part
 * with an a1_2.e or a1_2.f part through .a. The four extension functions build specs from a y.s
 * receiver on each call instead of caching them.
 */
package app.ui3

import y.a1_2
import y.b3_2
import y.e3_2
import y.g1_2
import y.i1
import y.p0_2
import y.y0_2
import z.s1_2

object AnimationSpecs {
    @JvmField
    val emphasizedEasing: z.s = z.s(0.0f, 0.2f, 0.3f, 1.0f)

    @JvmField
    val fadeEnter: g1_2

    @JvmField
    val transitionLambda: TransitionLambdas

    @JvmField
    val enterForward: g1_2

    @JvmField
    val exitForward: i1

    @JvmField
    val enterBackward: g1_2

    @JvmField
    val exitBackward: i1

    @JvmField
    val fadeOutDefault: i1

    @JvmField
    val fadeInDefault: g1_2

    @JvmField
    val instantTransform: p0_2

    /**
     * Runs after emphasizedEasing's initializer because Kotlin initializes properties and init
     * blocks in declaration order; moving that property below this block would leave it null here.
     */
    init {
        // Easing used by the exit transitions.
        val exitEasing = z.s(0.3f, 0.0f, 0.8f, 0.15f)
        fadeEnter = a1_2.e(z.d_2.t(400, 0, emphasizedEasing, 2), 2)
        transitionLambda = TransitionLambdas(0)
        val forwardEnterSpec = s1_2(400, 300, emphasizedEasing)
        val forwardOffset = d1.n(3)
        val forwardSlide = y0_2(forwardOffset, 1)
        enterForward = g1_2(e3_2(null, b3_2(forwardSlide, forwardEnterSpec), null, null, null, 125)).a(a1_2.e(s1_2(400, 300, emphasizedEasing), 2))
        val forwardExitSpec = z.d_2.t(400, 0, exitEasing, 2)
        // Uses a fresh d1.n(3), the same argument as the forward enter offset.
        exitForward = a1_2.l(d1.n(3), forwardExitSpec).a(a1_2.f(s1_2(400, 300, exitEasing), 2))
        val backwardEnterSpec = s1_2(400, 300, emphasizedEasing)
        val backwardOffset = d1.n(29)
        val backwardSlide = y0_2(backwardOffset, 1)
        enterBackward = g1_2(e3_2(null, b3_2(backwardSlide, backwardEnterSpec), null, null, null, 125)).a(a1_2.e(s1_2(400, 300, emphasizedEasing), 2))
        val backwardExitSpec = z.d_2.t(400, 0, exitEasing, 2)
        exitBackward = a1_2.l(LambdaDispatcher(0), backwardExitSpec).a(a1_2.f(s1_2(400, 300, exitEasing), 2))
        fadeOutDefault = a1_2.f(z.d_2.r(), 2)
        fadeInDefault = a1_2.e(z.d_2.r(), 2)
        // Both halves pass 0 as the first two arguments of z.d_2.t, where the specs above pass 400
        // and 0.
        instantTransform = y.n.d(a1_2.e(z.d_2.t(0, 0, null, 6), 2), a1_2.f(z.d_2.t(0, 0, null, 6), 2))
    }

    /**
     * The Initial variants pass 0 and the Target variants pass 1 to y.s.c and y.s.a; all four
     * share the same z.d_2.t(700, 0, null, 6) argument.
     */
    @JvmStatic
    fun y.s<*>.slideInInitial(): g1_2 {
        return y.s.c(this, 0, z.d_2.t(700, 0, null, 6), 4)
    }

    @JvmStatic
    fun y.s<*>.slideOutInitial(): i1 {
        return y.s.a(this, 0, z.d_2.t(700, 0, null, 6), 4)
    }

    @JvmStatic
    fun y.s<*>.slideInTarget(): g1_2 {
        return y.s.c(this, 1, z.d_2.t(700, 0, null, 6), 4)
    }

    @JvmStatic
    fun y.s<*>.slideOutTarget(): i1 {
        return y.s.a(this, 1, z.d_2.t(700, 0, null, 6), 4)
    }
}
