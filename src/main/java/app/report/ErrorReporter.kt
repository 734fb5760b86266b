package app.report

/** The error reporter under the name UploadManager imports: [app.log.ErrorReporter] (`report(message, report)`). */
typealias ErrorReporter = app.log.ErrorReporter
