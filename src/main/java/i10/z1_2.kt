package i10

import kotlin.coroutines.Continuation

/** kotlinx.coroutines' TimeoutCoroutine as the decompiled code builds it: the time limit and the caller's continuation (see [e0_2.F]). */
class z1_2(val timeMillis: Long, val continuation: Continuation<Any?>)
