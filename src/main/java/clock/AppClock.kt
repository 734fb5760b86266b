package clock

/** The session-monitoring SDK's clock, as its core module (app.ui3.LambdaDispatcher, else-branch) names it. */
typealias AppClock = app.events.scheduler.Clock2
