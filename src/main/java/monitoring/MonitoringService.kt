package monitoring

/** The session-monitoring SDK's client as app.tracking names it: the Ellarix client (trackAction). */
typealias MonitoringService = app.events.scheduler.EllarixService
