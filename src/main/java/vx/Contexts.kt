// Names that the decompiled code gives kotlin.coroutines classes (kotlin-stdlib 2.1.20).
package vx

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlin.coroutines.CoroutineContext.Element. */
typealias e_2 = CoroutineContext.Element

/** kotlin.coroutines.CoroutineContext. */
typealias g_2 = CoroutineContext

/** kotlin.coroutines.EmptyCoroutineContext as the decompiled code reads it. */
object h_2 {
    /** EmptyCoroutineContext itself. */
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
