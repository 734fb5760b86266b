package common

import kotlinx.coroutines.Dispatchers

/** Dispatchers of the monitoring SDK's scheduler and crash sender. */
object SdkDispatchers {
    val io = Dispatchers.IO
    val background = Dispatchers.Default
}
