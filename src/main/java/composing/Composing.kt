package composing

/**
 * The Compose runtime under the names the product screen's restart lambdas give it:
 * - UiComposer = Composer (the lambda's first argument; Java callers name androidx.compose.runtime.Composer);
 * - ComposeHelpers.updateFlags(flags) = updateChangedFlags(flags) (u1.q_2.N), the restart's changed flags.
 */
typealias UiComposer = androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic fun updateFlags(flags: Int): Int = u1.q_2.N(flags)
}
