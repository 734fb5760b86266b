/*
 * Runs a suspending block against the given receiver and returns its result unchanged.
 */
package coroutines

suspend fun <S> suspendScoped(
    receiver: S,
    block: suspend S.() -> Any?,
): Any? {
    return receiver.block()
}
