/*
 * Decides what happens when invoked from the action code fixed at construction. Codes 1, 2 and 3
 * call i(6, true) on the owner cast to q_2, codes 6 and 7 call i(1, true), and every other code
 * clears focus. The scope argument is ignored.
 */
package actions2

import n2.m_2
import n2.i
import n2.q_2
import app.lambda.u0_2

class KeyboardActionHandler(
    private val owner: m_2,
    private val action: Int
) : Function1<u0_2, Unit> {

    override fun invoke(scope: u0_2) {
        when (action) {
            0 -> {
                owner.clearFocus()
            }
            // If the owner is not a q_2, this cast throws ClassCastException.
            1 -> {
                (owner as q_2).i(6, true)
            }
            2 -> {
                (owner as q_2).i(6, true)
            }
            3 -> {
                (owner as q_2).i(6, true)
            }
            4 -> {
                owner.clearFocus()
            }
            5 -> {
                owner.clearFocus()
            }
            6 -> {
                (owner as q_2).i(1, true)
            }
            7 -> {
                (owner as q_2).i(1, true)
            }
            8 -> {
                owner.clearFocus()
            }
            9 -> {
                owner.clearFocus()
            }
            else -> {
                owner.clearFocus()
            }
        }
    }
}
