package f2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * runtime-saveable's rememberSaveable under the decompiled callers' name: l_2.c(inputs, saver, init, composer, changed)
 * = rememberSaveable(*inputs, saver = saver, init = init): the memories carousel's state
 * (`f2.l_2.c(arrayOfNulls(0), q1.n.b, initSlot as hy.a_2, impl, 0) as q1.n`).
 */
object l_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int): Any? {
        val remembered: @Composable () -> Any? = {
            rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any)
        }
        return (remembered as (Composer, Int) -> Any?).invoke(composer, 0)
    }
}
