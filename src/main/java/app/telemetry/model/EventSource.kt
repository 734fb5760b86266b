package app.telemetry.model

/** Where a monitoring event comes from. */
enum class EventSource { KOIN, SDK, ANDROID, COMPOSE, ERROR }
