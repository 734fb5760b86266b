/*
 * A two-argument function reference whose kind picks one of two actions on its receiver. Kind 0
 * renders the receiver's screen content with the given composer and changed flags. Any other kind
 * reads the packed value from the first argument and launches a coroutine on the receiver node's
 * scope. Both return Unit.
 */
package app.callbacks

import androidx.compose.runtime.Composer

import f0.h2_2
import f0.j2_2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.a_2

import kotlinx.coroutines.launch

class FunctionAdapter(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        @JvmField val kind: Int
) :
        a_2(
                arity,
                flags,
                owner,
                receiver,
                name,
                signature
        ),
        (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (receiver as ScreenContent).render(composer, changed)
                return Unit
            }
            else -> {
                val packedValue = (p1 as i4.q_2).a
                val continuation = p2 as Continuation<*>
                val node = receiver as j2_2
                node.e0.c().launch(block = h2_2(node, packedValue, null, 1))
                return Unit
            }
        }
    }
}
