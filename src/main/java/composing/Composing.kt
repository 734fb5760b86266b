package composing

/**
 * The Compose runtime under the names the product screen's restart lambdas give it:
 * - ComposeHelpers.updateFlags(flags) = updateChangedFlags(flags) (u1.q_2.N), the restart's changed flags.
 */
object ComposeHelpers {
    @JvmStatic fun updateFlags(flags: Int): Int = u1.q_2.N(flags)
}
