package app.logging

/** The debug log (debuglog.DebugLog) under the name the main host's badge observer and the boost give it. */
typealias DebugLog = debuglog.DebugLog
