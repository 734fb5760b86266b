/*
 * Wraps a suspend no-argument function as a suspend lambda that takes a CoroutineScope; every
 * variant just calls it and ignores the scope.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class FunctionCoroutine(
    private val variant: Int,
    private val function: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> function()
            else -> function()
        }
    }
}
