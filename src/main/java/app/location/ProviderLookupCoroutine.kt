/*
 * Hands the nullable query to the callback unchanged, null included.
 */
package app.location

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.providerLookup(query: String?, callback: suspend (String?) -> Unit) {
    if (query != null) {
        callback(query)
    } else {
        callback(null)
    }
}
