package app.response

/**
 * The start configuration (StartupConfig) as AnalyticsSender and RenberixTracker take it; both hold it and call
 * nothing on it.
 */
typealias ResponseService = GkService
