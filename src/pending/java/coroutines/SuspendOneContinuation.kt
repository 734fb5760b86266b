/*
 * Invokes the given dispatch function as a suspending call and returns its result.
 */
package coroutines

import app.debugmenu.EventDispatchFunction

suspend fun suspendOne(
    block: EventDispatchFunction
): Any? {
    return block()
}
