package ph

import kotlin.coroutines.CoroutineContext

/** A maps SDK initialised callback as common.AppUtils.initialize reads it: a = the context its notification runs in. */
class b_2(@JvmField val a: CoroutineContext)
