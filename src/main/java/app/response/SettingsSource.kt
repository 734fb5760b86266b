package app.response

/** What the debug menu reads the device and the settings through (DebugMenuViewModel's settingsSource). */
interface SettingsSource
