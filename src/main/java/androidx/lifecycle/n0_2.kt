package androidx.lifecycle

/**
 * The liveData builder's scope (lifecycle's LiveDataScope) as `o0_2` implements it: a = emit(value). Its
 * emitSource and latestValue are called by no file, so the real interface can't be named here.
 */
interface n0_2 {
    suspend fun a(value: Any?)
}
