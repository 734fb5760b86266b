/*
 * Invokes the suspending receiver block on the given value and returns whatever it produces.
 */
package coroutines

suspend fun <R> suspendTwo(
    receiver: R,
    block: suspend R.() -> Any?,
): Any? {
    return receiver.block()
}
