package app.log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** The debug log (debuglog.DebugLog) under the name the gallery's mapping collector gives it. */
typealias DebugLog = debuglog.DebugLog

/** Logs a failure and reports it when [report] is set (as [logAndReport]); the gallery's collectors call it. */
object ErrorReporter {
    fun report(message: String, report: Boolean) = logAndReport(message, report)
}

/**
 * Runs [block] once when the screen enters the composition, not on each recomposition (the category screen's
 * screen-view tracking).
 */
@Composable
fun OnScreenStart(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}
