package app.telemetry.model

/** The monitoring service's answer to a connect: the refresh rate it asks for, when it gives one. */
class ApCoConfig(val hasRefreshRate: Boolean, val refreshRate: Long)
