package errors

/** The name the lifecycle and coroutine code gives the app's error reporter. */
typealias ErrorReporter = app.errors.ErrorReporter
