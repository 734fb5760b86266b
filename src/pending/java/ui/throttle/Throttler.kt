/*
 * Holds timing state for a one-second throttle: runNow records the start time, runs the action and
 * clears the pending flag in finally, so the flag is reset even if the action throws.
 */
package ui.throttle

import app.assetview.TaskRunner
import app.font.ChangeListHolder
import time.DateProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class Throttler(val listener: ChangeListHolder, val dateProvider: DateProvider) {

    val intervalNanos = TimeUnit.MILLISECONDS.toNanos(1000L)

    var lastRunTime: Long = 0
    val pending: AtomicBoolean = AtomicBoolean(false)

    fun runNow(action: TaskRunner) {
        try {
            lastRunTime = dateProvider.nanos()
            action.run()
        } finally {
            pending.set(false)
        }
    }
}
