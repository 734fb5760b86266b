package app.core

/** The SDK's credentials: the API key first, the app version second. */
data class MultiTypeHolder(val first: Any?, val second: Any?)
