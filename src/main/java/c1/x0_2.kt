package c1

/** The tooltip's transition state (material3's MutableTransitionState<Boolean>) whose target the timed show sets. */
class x0_2 {
    var targetState: Boolean = false
}
