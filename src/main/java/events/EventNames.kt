/*
 * Exposes the telemetry model's event action, level and source types under local names.
 */
package events

typealias EventAction = app.telemetry.model.EventAction
typealias EventLevel = app.telemetry.model.EventLevel
typealias EventSource = app.telemetry.model.EventSource
