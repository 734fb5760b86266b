package logging

/** The name AppLifecycleAction gives the app's debug log. */
typealias AppLogger = app.logging.AppLogger
