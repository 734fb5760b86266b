package app.telemetry.model

/** The SDK's own actions that an event value starts with (see EventFactory.buildEventMessage). */
enum class EventAction { SDK_ISSUE, SDK_LOG, SDK_PROPERTIES, SDK_PING }
