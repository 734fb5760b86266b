package i10

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines.Dispatchers as the decompiled code reads it. */
object o0_2 {
    /** Dispatchers.Default. */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
