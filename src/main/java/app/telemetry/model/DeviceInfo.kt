package app.telemetry.model

/** The monitoring session: its refresh rate, id and the app version it reports. */
class DeviceInfo(val refreshRate: Long, val id: String, val version: String)
