package c2

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The runtime's composable lambda under the decompiled callers' names.
 * - h_2 = ComposableLambdaImpl: the type of `content: c2.h_2` parameters.
 * - h_2(block, key, tracked) = ComposableLambdaImpl(key, tracked, block): `c2.h_2(summaryContent, 1416224660, true)`
 *   (the Int is the group key, the Boolean the tracked flag) given to navigation destinations and lazy items.
 */
internal typealias h_2 = ComposableLambdaImpl

internal fun h_2(block: Any, key: Int, tracked: Boolean): ComposableLambdaImpl = ComposableLambdaImpl(key, tracked, block)
