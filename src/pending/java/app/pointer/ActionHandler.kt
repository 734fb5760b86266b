/*
 * A two-argument callback whose mode picks what happens. Mode 0 passes an index and text to action
 * and then calls onDismiss. Mode 1 composes FeedbackDialog, and any other mode composes
 * FeedbackSheet, with first as the composer.
 */
package app.pointer

import feedback.FeedbackDialog
import feedback.FeedbackSheet

class ActionHandler(
    val action: (Int, String) -> Unit,
    val onDismiss: () -> Unit,
    changed: Int,
    val mode: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Defaults mode to 0, the branch that calls action and then onDismiss.
     */
    constructor(action: (Int, String) -> Unit, onDismiss: () -> Unit) : this(action, onDismiss, 0, 0)

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // Throws ClassCastException unless first is an Int and second a String.
                val index = first as Int
                val freeText = second as String
                // action runs before onDismiss, so it is called while the caller has not yet
                // dismissed.
                action(index, freeText)
                onDismiss()
            }

            1 -> FeedbackDialog(action, onDismiss, first as u1.l_2, u1.q_2.N(1))

            else -> FeedbackSheet(action, onDismiss, first as u1.l_2, u1.q_2.N(1))
        }
    }
}
