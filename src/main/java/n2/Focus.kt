package n2

import androidx.compose.ui.focus.FocusDirection

/**
 * ui's focus manager under the decompiled callers' name.
 * - m_2 = FocusManager: `composerImpl.k(focusLocal) as n2.m_2` (LocalFocusManager), `fourth as n2.m_2`.
 * - m_2.a(manager) = manager.clearFocus() (the default-argument bridge, force = false): `n2.m_2.a(field)` in the
 *   keyboard-done handlers. FocusManager is an interface without a companion, so that static can't be named through
 *   m_2: callers call clearFocus() on the manager.
 */
typealias m_2 = androidx.compose.ui.focus.FocusManager

/**
 * q_2 = the same FocusManager, as the keyboard handlers (`actions2.KeyboardActionHandler`) cast it to move the focus.
 * - q_2.i(direction, force) = moveFocus(FocusDirection) for the direction's value (1 Next, 2 Previous, 3 Left,
 *   4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit); moveFocus takes no force flag.
 */
typealias q_2 = androidx.compose.ui.focus.FocusManager

fun q_2.i(direction: Int, @Suppress("UNUSED_PARAMETER") force: Boolean): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
)
