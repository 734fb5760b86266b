package n2

/**
 * ui's focus manager under the decompiled callers' name.
 * - m_2 = FocusManager: `composerImpl.k(focusLocal) as n2.m_2` (LocalFocusManager), `fourth as n2.m_2`.
 * - m_2.a(manager) = manager.clearFocus() (the default-argument bridge, force = false): `n2.m_2.a(field)` in the
 *   keyboard-done handlers. FocusManager is an interface without a companion, so that static can't be named through
 *   m_2: callers call clearFocus() on the manager.
 */
typealias m_2 = androidx.compose.ui.focus.FocusManager
