package wx

/**
 * kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the standard library) as the
 * decompiled code reads it: only its COROUTINE_SUSPENDED marker, compared by identity.
 */
object a_2 {
    /** kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
