package app.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The runtime's composable lambda under the decompiled callers' name:
 * ComposableLambdaHolder(block, key, tracked) = ComposableLambdaImpl(key, tracked, block), given to navigation
 * destinations (`ComposableLambdaHolder(PaymentRecapRouteContent(..), 367979292, true)`).
 */
internal typealias ComposableLambdaHolder = ComposableLambdaImpl

internal fun ComposableLambdaHolder(block: Any, key: Int, tracked: Boolean): ComposableLambdaImpl =
    ComposableLambdaImpl(key, tracked, block)
