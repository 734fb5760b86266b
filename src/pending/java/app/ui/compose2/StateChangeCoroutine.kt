/*
 * Packs the bodies of several two-argument coroutines into one class, with mode choosing both
 * which values are captured and which body runs. invoke calls create, which builds a fresh
 * instance from the same captured values with the label reset, then runs invokeSuspend with the
 * unit value. Each suspending mode is a small state machine. state holds the resume point, each
 * suspending step sets the next label before it returns the suspension marker, and unknown labels
 * throw. Mode 5 is the exception: it reuses state to carry a list index and never suspends.
 */
package app.ui.compose2

import com.quarera.crop_imageview.cropview.CropView
import kotlin.coroutines.Continuation
import u1.r2_2

/** Coroutine bodies of several effects, selected by [mode]. */
class StateChangeCoroutine : xx.i_2, hy.m_2 {
    /**
     * Modes 0 to 4 are passed in explicitly. The first two constructors fix mode at 5 and 6, and
     * create's else branch rebuilds mode 6.
     */
    val mode: Int
    /**
     * Resume label for the suspending modes. Mode 5 stores its index here instead, and -1 means
     * nothing is launched.
     */
    var state: Int = 0
    /**
     * target and extra hold different types per mode; the casts in create and invokeSuspend are
     * correct only when mode matches the constructor used.
     */
    val target: Any?
    val flag: Boolean
    val extra: Any?

    constructor(
        index: Int,
        scope: i10.b0_2,
        flag: Boolean,
        listState: l0.d0_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        mode = 5
        // The other constructors leave state at 0, so only mode 5 starts with a nonzero value
        // here.
        state = index
        target = scope
        this.flag = flag
        extra = listState
    }

    constructor(
        owner: vl.f_2,
        key: String,
        flag: Boolean,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        mode = 6
        target = owner
        extra = key
        this.flag = flag
    }

    constructor(
        animatable: z.c_2,
        flag: Boolean,
        spec: z.y_2,
        continuation: Continuation<*>?,
        mode: Int
    ) : super(2, continuation) {
        this.mode = mode
        target = animatable
        this.flag = flag
        extra = spec
    }

    constructor(
        flag: Boolean,
        target: Any?,
        holder: u1.x0_2,
        continuation: Continuation<*>?,
        mode: Int
    ) : super(2, continuation) {
        this.mode = mode
        this.flag = flag
        this.target = target
        extra = holder
    }

    /**
     * Copies flag, target and extra into a new instance, so each invoke starts at label 0 (mode 5
     * carries its index across instead). The value argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (mode) {
            0 -> StateChangeCoroutine(flag, target as hy.a_2, extra as u1.w0_2, completion, 0)
            1 -> StateChangeCoroutine(target as z.c_2, flag, extra as z.s1_2, completion, 1)
            2 -> StateChangeCoroutine(flag, target as u1.x0_2, extra as u1.v0_2, completion, 2)
            3 -> StateChangeCoroutine(target as z.c_2, flag, extra as z.a1_2, completion, 3)
            4 -> StateChangeCoroutine(flag, target as Function1<*, *>, extra as u1.x0_2, completion, 4)
            5 -> StateChangeCoroutine(state, target as i10.b0_2, flag, extra as l0.d0_2, completion)
            else -> StateChangeCoroutine(target as vl.f_2, extra as String, flag, completion)
        }
    }

    /**
     * Mode 5 returns unit whatever invokeSuspend gives back. The other modes pass its result
     * through, which may be the suspension marker.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as i10.b0_2
        val continuation = o1 as Continuation<*>
        return when (mode) {
            5 -> {
                val unit = rx.a0_2.a
                (create(scope, continuation) as StateChangeCoroutine).invokeSuspend(unit)
                unit
            }
            else -> (create(scope, continuation) as StateChangeCoroutine).invokeSuspend(rx.a0_2.a)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(o: Any?): Any? {
        // Target scale used by modes 1 and 3 when flag is false; when flag is true they use 1.0.
        val defaultScale = 0.8f
        var result: Any? = rx.a0_2.a
        val flag = this.flag
        val extra = this.extra
        val target = this.target
        return when (mode) {
            0 -> {
                // Counts down once per second, then runs the callback
                val countdown = extra as u1.w0_2
                // Mode 0: at label 0 it stops if the count is at most 0, running the callback only
                // when flag is set. Otherwise it waits in the 1000L call and then lowers the count
                // by one. Example: count 3 ends as 2. There is no loop, so each run lowers the
                // count at most once.
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(o)
                } else {
                    a8.b0_2.J(o)
                    if ((countdown as u1.e1_2).h() <= 0) {
                        if (flag) {
                            (target as hy.a_2).invoke()
                        }
                        return result
                    }
                    // The label is set before the call, so a later resume takes the label-1 path
                    // straight to the decrement.
                    state = 1
                    if (i10.e0_2.l(1000L, this) === suspended) {
                        return suspended
                    }
                }
                val intState = countdown as u1.e1_2
                val current = intState.h()
                intState.i(current - 1)
                result
            }
            1 -> {
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(o)
                } else {
                    a8.b0_2.J(o)
                    val animatable = target as z.c_2
                    // Modes 1 and 3 differ only in the spec type they cast extra to. The result is
                    // unit, or the marker if the call suspends.
                    val scale = if (flag) 1.0f else defaultScale
                    val spec = extra as z.s1_2
                    state = 1
                    if (z.c_2.c(animatable, scale, spec, null, this, 12) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            2 -> {
                // Three chained tweens: 0.5 -> 0.4 -> 0.6 -> 0.5
                val floatState = extra as u1.v0_2
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label == 0) {
                    a8.b0_2.J(o)
                    // Mode 2 does nothing when flag is false or target's value is true. Example:
                    // flag true with value false runs all three 300-long steps.
                    if (!flag || (target as u1.x0_2).value as Boolean) {
                        return result
                    }
                    val spec = z.d_2.t(300, 0, null, 6)
                    // Each step gets its own update built from the same floatState, with the
                    // second argument 3, 4 or 5.
                    val update = ip.g_2(floatState, 3)
                    state = 1
                    if (z.d_2.e(0.5f, 0.4f, spec, update, this, 4) === suspended) {
                        return suspended
                    }
                } else if (label == 1 || label == 2 || label == 3) {
                    a8.b0_2.J(o)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // label was read on entry, so a resume at label N skips the finished steps.
                // Resumed at 2, only the 0.6 to 0.5 step runs.
                if (label <= 1) {
                    val spec = z.d_2.t(300, 0, null, 6)
                    val update = ip.g_2(floatState, 4)
                    state = 2
                    if (z.d_2.e(0.4f, 0.6f, spec, update, this, 4) === suspended) {
                        return suspended
                    }
                }
                if (label <= 2) {
                    val spec = z.d_2.t(300, 0, null, 6)
                    val update = ip.g_2(floatState, 5)
                    state = 3
                    if (z.d_2.e(0.6f, 0.5f, spec, update, this, 4) === suspended) {
                        return suspended
                    }
                }
                result
            }
            3 -> {
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(o)
                } else {
                    a8.b0_2.J(o)
                    val animatable = target as z.c_2
                    val scale = if (flag) 1.0f else defaultScale
                    val spec = extra as z.a1_2
                    state = 1
                    if (z.c_2.c(animatable, scale, spec, null, this, 12) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            4 -> {
                val cropViewState: r2_2 = extra as u1.x0_2
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resuming at label 2 means the second wait is over, so only the final
                        // callback is left.
                        a8.b0_2.J(o)
                        (target as Function1<Any?, Any?>).invoke(so.y_2.a)
                        return result
                    }
                    a8.b0_2.J(o)
                } else {
                    a8.b0_2.J(o)
                    // Mode 4: when flag is false or no view is present, it calls a() on any view
                    // and stops. Otherwise it waits 1600L, calls c(), waits 3200L and then passes
                    // so.y_2.a to the target function.
                    if (!flag || (cropViewState.value as CropView?) == null) {
                        val view = cropViewState.value as CropView?
                        view?.a()
                        return result
                    }
                    state = 1
                    if (i10.e0_2.l(1600L, this) === suspended) {
                        return suspended
                    }
                }
                val view = cropViewState.value as CropView?
                view?.c()
                state = 2
                if (i10.e0_2.l(3200L, this) === suspended) {
                    return suspended
                }
                (target as Function1<Any?, Any?>).invoke(so.y_2.a)
                result
            }
            5 -> {
                a8.b0_2.J(o)
                val index = state
                // Mode 5 never suspends; it hands a to.w_2 body built from flag, the list state
                // and the index to a new coroutine in the captured scope.
                if (index != -1) {
                    i10.e0_2.z(target as i10.b0_2, null, null, to.w_2(flag, extra as l0.d0_2, index, null), 3)
                }
                result
            }
            else -> {
                val suspended = wx.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(o)
                } else {
                    a8.b0_2.J(o)
                    // The else mode sends an rx.k_2 of the key and flag into the owner's j. The
                    // result is unit, or the marker if emit suspends.
                    val events = (target as vl.f_2).j
                    val event = rx.k_2(extra as String, flag)
                    state = 1
                    if (events.emit(event, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
        }
    }
}
