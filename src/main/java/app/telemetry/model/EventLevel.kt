package app.telemetry.model

/** Level of a monitoring event, as the Koin logger and the SDK's services record it. */
enum class EventLevel { DEBUG, INFO, WARN, ERROR, NONE }
