package app.firebase2

import android.os.Process

/**
 * Runs the wrapped task at background priority, for NamedThreadFactory's continuation threads.
 */
class RunnableWrapper(private val runnable: Runnable?) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable?.run()
    }
}
