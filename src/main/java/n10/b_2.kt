@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n10

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.threadContextElements

/** kotlinx.coroutines' thread context (internal): m(context) = threadContextElements(context) (`n10.b_2.m(context)`). */
object b_2 {
    fun m(context: CoroutineContext): Any = threadContextElements(context)
}
