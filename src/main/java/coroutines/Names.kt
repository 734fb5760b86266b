// Names that the decompiled code gives kotlinx.coroutines and kotlin.coroutines members
// (kotlinx-coroutines-core 1.9.0). Java callers import the real class instead
// (coroutines.CoroutineSingletons -> kotlin.coroutines.intrinsics.CoroutineSingletons).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** kotlinx.coroutines.CoroutineScope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/**
 * kotlin.coroutines.intrinsics.CoroutineSingletons, which is internal to the standard library:
 * Kotlin callers read its COROUTINE_SUSPENDED marker here (Java callers import the real enum).
 */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlin.coroutines.CoroutineContext (the accumulator of a context fold). */
typealias FlowCollector = CoroutineContext

/** kotlin.coroutines.CoroutineContext.Element. */
typealias CoroutineElement = CoroutineContext.Element

/** kotlinx.coroutines.BuildersKt as the decompiled code calls it. */
object CoroutineLauncher {
    /**
     * launch$default: hands on to CoroutineScope.launch(context, start, block); bit 1 of [mask]
     * means the default context, bit 2 the default start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        i10.e0_2.z(scope, context, start, block, mask)
}

/** The same BuildersKt facade under its other decompiled name. */
typealias Builders = CoroutineLauncher
