package app.callbacks

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The runtime's composable lambda under the names the decompiled callers of this package give it.
 * - ComposableLambda2 = h_2 = ComposableLambdaImpl: the type of composable content slots.
 * - ComposableLambda2(block, key, tracked) = h_2(block, key, tracked) = ComposableLambdaImpl(key, tracked, block):
 *   `h_2(NameFieldItem(..), 626849769, true)` given to lazy items, `ComposableLambda2(cell, -1205006840, true)`.
 *   Java callers name ComposableLambdaImpl itself (Java sees no typealias): `new ComposableLambdaImpl(key, tracked, block)`.
 */
internal typealias ComposableLambda2 = ComposableLambdaImpl
internal typealias h_2 = ComposableLambdaImpl

internal fun ComposableLambda2(block: Any, key: Int, tracked: Boolean): ComposableLambdaImpl = ComposableLambdaImpl(key, tracked, block)

internal fun h_2(block: Any, key: Int, tracked: Boolean): ComposableLambdaImpl = ComposableLambdaImpl(key, tracked, block)
