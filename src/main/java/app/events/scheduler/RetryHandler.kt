/*
 * Runs a suspending operation up to maxAttempts times, retrying when it throws or when predicate
 * rejects its result, with a fixed delay between tries. Each failed try is logged with its
 * one-based attempt number.
 */
package app.events.scheduler

import logging.Logger2
import kotlinx.coroutines.delay

class RetryHandler(
    val logger: Logger2
) {
    suspend fun <T> retry(
        maxAttempts: Int,
        delayMillis: Long,
        operationName: String,
        predicate: (T) -> Boolean,
        block: suspend () -> T
    ): T {
        var attempt = 0
        var lastException: Exception? = null

        // With maxAttempts of zero or less, block is never called and the fallback
        // IllegalStateException is thrown.
        while (attempt < maxAttempts) {
            try {
                val result = block()
                if (predicate(result)) {
                    return result
                } else {
                    attempt++
                    if (attempt < maxAttempts) {
                        logger.log("$operationName - Attempt $attempt invalid result: '$result' -> retrying in ${delayMillis}ms", null)
                        delay(delayMillis)
                    } else {
                        logger.log("$operationName - Attempt $attempt invalid result: '$result' -> no more retries", null)
                    }
                }
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt < maxAttempts) {
                    logger.log("$operationName - Attempt $attempt failed: ${e::class.simpleName}: ${e.message} -> retrying in ${delayMillis}ms", null)
                    delay(delayMillis)
                } else {
                    logger.log("$operationName - Attempt $attempt failed: ${e::class.simpleName}: ${e.message} -> no more retries", null)
                }
            }
        }

        // An earlier exception is rethrown even if later tries only gave rejected results, e.g.
        // throw, reject, reject with maxAttempts 3.
        throw lastException ?: IllegalStateException("Unknown error during retry")
    }
}
