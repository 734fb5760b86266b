/*
 * Suspend lambda that runs one SessionState task chosen by variant: collect changes, apply the
 * current enabled value, or collect updates.
 */
package app.flow3

class MagnifierLaunchLambda(
    private val owner: SessionState,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (variant) {
            0 -> owner.collectChanges()
            1 -> owner.applyEnabled(owner.enabledState.value)
            else -> owner.collectUpdates()
        }
    }
}
