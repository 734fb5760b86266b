package flows

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' SafeCollector (internal), as its context check (app.assetview.ActionDispatcher kind 24) reads it: the collecting context. */
class CheckedCollector(val collectContext: CoroutineContext)
