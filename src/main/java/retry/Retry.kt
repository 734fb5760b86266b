package retry

import io.ktor.client.plugins.HttpRetryDelayContext

/**
 * ktor's HttpRequestRetry delay with the server's Retry-After (app.assetview.ActionDispatcher kind 28):
 * RetryDelay = the configured delay (attempt, retry count).
 */
typealias RetryDelay = (HttpRetryDelayContext, Int) -> Long
