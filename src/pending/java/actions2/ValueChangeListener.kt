/*
 * Forwards a w_2 event to the owner function according to kind. Kinds 0, 2 and 3 pass field a of
 * the event cast to u_2, kind 1 passes NoValue, and any other kind calls the owner with no
 * arguments.
 */
package actions2

import u3.u_2
import u3.v_2
import u3.w_2
import values.NoValue

class ValueChangeListener(
    private val owner: Function<*>,
    private val kind: Int
) : w_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(event: v_2) {
        when (kind) {
            0 -> {
                (owner as (Any?) -> Any?).invoke((event as u_2).a)
            }
            1 -> {
                (owner as (Any?) -> Any?).invoke(NoValue)
            }
            2 -> {
                (owner as (Any?) -> Any?).invoke((event as u_2).a)
            }
            3 -> {
                (owner as (Any?) -> Any?).invoke((event as u_2).a)
            }
            else -> {
                (owner as () -> Any?).invoke()
            }
        }
    }
}
