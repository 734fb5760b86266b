package a8

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/**
 * WorkManager's unfinished-work listener constants under their decompiled names (app.result.UnfinishedWorkChecker,
 * the retry of its unfinished-work check):
 * - a = its log tag, `Logger.tagWithPrefix("UnfinishedWorkListener")`;
 * - b = the longest wait between two checks, one hour in milliseconds.
 */
object q_2 {
    @JvmField val a: String = Logger.tagWithPrefix("UnfinishedWorkListener")
    @JvmField val b: Long = TimeUnit.HOURS.toMillis(1)
}
