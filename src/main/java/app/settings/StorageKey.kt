package app.settings

/** The keys of the monitoring SDK's stored settings (SettingsStore); each is stored under its name. */
enum class StorageKey { IS_FORBIDDEN, USER_ID, LAST_KOTLIN_STACK_TRACE, LAST_EVENTS }
