/*
 * Lets app.attribution code name the analytics3 tracker alias AttributionEventsImpl unqualified.
 */
package app.attribution

typealias AttributionEventsImpl = app.analytics3.AttributionEventsImpl
