package composeutil

import androidx.compose.runtime.Composer

/** A composable `when` with no matching branch: unexpectedBranch(key, composer, isNode) closes the group it opened and gives the error to throw. */
object ComposeErrors {
    fun unexpectedBranch(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
