// Names that the decompiled code gives kotlinx.coroutines classes (kotlinx-coroutines-core 1.9.0).
package i10

/** kotlinx.coroutines.CoroutineScope. */
typealias b0_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineStart (the decompiled code reads its constants, e.g. UNDISPATCHED). */
typealias c0_2 = kotlinx.coroutines.CoroutineStart

/** kotlinx.coroutines.Job. */
typealias g1_2 = kotlinx.coroutines.Job
