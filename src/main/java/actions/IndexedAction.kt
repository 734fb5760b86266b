package actions

import androidx.navigation.NavController

/**
 * A merged no-argument action; `kind` picks the body. Only the kind its callers in the build build is written:
 * 9 (MainActivity, its NavController): leave the designer from the back warning, popping it off the back stack.
 */
class IndexedAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (second as NavController).popBackStack()
            else -> throw IllegalArgumentException("IndexedAction kind $kind")
        }
    }
}
