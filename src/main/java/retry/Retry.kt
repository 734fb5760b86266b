package retry

/**
 * ktor's HttpRequestRetry names as its delay with the server's Retry-After (app.assetview.ActionDispatcher kind 28):
 * RetryAttempt = HttpRetryDelayContext (`response?.headers`), RetryDelay = the configured delay (attempt, retry count).
 */
typealias RetryAttempt = io.ktor.client.plugins.HttpRetryDelayContext

typealias RetryDelay = (RetryAttempt, Int) -> Long
