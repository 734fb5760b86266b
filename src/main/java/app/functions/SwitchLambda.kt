package app.functions

import app.flow7.Success

/**
 * A [Function2] whose behaviour is chosen by [kind]; the catalog store passes it to `mergeLiveData`.
 * Kind 6 pairs the catalog with the products, as a loaded outcome.
 */
class SwitchLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        6 -> Success(Pair(p1, p2))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
