package p10

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher's holder (kotlinx.coroutines' DefaultIoScheduler) as the decompiled code reads it. */
object d_2 {
    /** Dispatchers.IO. */
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}

/** The type of Dispatchers.Default (kotlinx.coroutines' internal DefaultScheduler), seen as kotlinx.coroutines.CoroutineDispatcher. */
typealias e_2 = CoroutineDispatcher
