package runtime

import androidx.compose.runtime.Composer

/**
 * Compose runtime statics as app.assetview.ActionDispatcher kinds 16 and 18 name them: applyNodeValue(setter, value,
 * composer) = Updater.set(value, setter); runtimeError(message) = composeRuntimeError (an IllegalStateException).
 */
fun <T, V> applyNodeValue(setter: T.(V) -> Unit, value: V, composer: Composer) = u1.updaterSet(composer, value, setter)

fun runtimeError(message: String): Nothing =
    throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")

/** The runtime's updateChangedFlags (internal to the runtime; its jar is a friend path). */
fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

/** endNode(isNode) = [end]: closes the node opened by startReusableNode/createNode (true) or a replace group. */
fun Composer.endNode(isNode: Boolean) = end(isNode)
