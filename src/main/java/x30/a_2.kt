package x30

import timber.log.Timber

/**
 * Timber under its decompiled name: `x30.a_2.a` is `Timber.Forest` and its `a(message)` is `Timber.d(message)`.
 */
object a_2 {
    @JvmField
    val a = Forest

    object Forest {
        fun a(message: String) = Timber.d(message)
    }
}
