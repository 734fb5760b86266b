package app.analytics3

import android.content.Context
import deviceid.DeviceIdSource

/**
 * What the launch and attribution events read about the device: the context and the device id (the id the
 * attribution events are sent for). The attribution workers and the push service are given it.
 */
class AttributionTrackerHelper(
    val context: Context,
    val deviceIdSource: DeviceIdSource,
)

/** The push service's name for [AttributionTrackerHelper]. */
typealias TrackerHelper = AttributionTrackerHelper
