package base

import com.quarera.services.order.OrderServiceImpl
import flags.FeatureFlagsProvider

/** The services MainActivity reads through BaseNavHostActivity.services: the flags, the screen recorder, the orders. */
class HostServices(
    val featureFlags: FeatureFlagsProvider,
    val screenRecorder: ScreenRecorder,
    val orderService: OrderServiceImpl,
)

/** The session screen recorder, started when the SCREEN_RECORDING flag is "ON". */
fun interface ScreenRecorder {
    fun start()
}
