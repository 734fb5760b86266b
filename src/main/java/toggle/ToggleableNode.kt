package toggle

/** A toggleable's node as DispatchingAction kind 17 taps it: [onValueChange] gets the negated [checked]. */
class ToggleableNode(val checked: Boolean, val onValueChange: (Boolean) -> Unit)
