/*
 * Runs block by arity: arity 4 rejects failed NetworkResponse codes before calling it; other
 * arities discard its result and return Unit.
 */
package image.fetch

import coil3.network.NetworkResponse
import coil3.network.HttpException

class FetchSuspendLambda(val block: suspend (Any?) -> Any?, val arity: Int) {
    suspend fun invoke(value: Any?): Any? = when (arity) {
        4 -> {
            val response = value as NetworkResponse
            // Only 2xx codes and 304 count as success
            val code = response.code
            // For example, 204 and 304 reach the block, while 199, 301 and 404 throw.
            if ((200 > code || code >= 300) && code != 304) throw HttpException(response)
            block(response)
        }
        else -> {
            block(value)
            Unit
        }
    }
}
