/*
 * Listens for draws in one of two modes, chosen by the constructor. In mode 0 each draw runs the
 * Processor and then uses a Throttler to run a TaskRunner at most once per interval. It runs at
 * once if a full interval has passed since the last run, and otherwise is posted on the
 * ChangeListHolder's handler with the remaining delay. In mode 1 the first draw takes the view out
 * of an AtomicReference, adds a global-layout listener to it and posts the FirstDrawCallback at
 * the front of the main-thread queue.
 */
package ui.throttle

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.assetview.TaskRunner
import app.font.ChangeListHolder
import callback.DrawCallback
import color.cam16.SectionEntry
import firstdraw.FirstDrawCallback
import processing.Processor
import time.DateProvider
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class DrawListener :
    ViewTreeObserver.OnDrawListener {

    // 0: throttled draw callback, 1: one-shot first-draw listener
    val state: Int
    /**
     * handler, weak and logic hold different types in each mode, and onDraw casts them according
     * to state.
     */
    val handler: Any
    val weak: Serializable
    val logic: Any

    constructor(
        view: View,
        changeListHolder: ChangeListHolder,
        dateProvider: DateProvider,
        processor: Processor,
        callback: DrawCallback
    ) {
        this.state = 0
        this.handler = processor
        this.weak = callback
        this.logic = Throttler(changeListHolder, dateProvider)
    }

    constructor(view: View, callback: FirstDrawCallback) {
        this.state = 1
        this.handler = Handler(Looper.getMainLooper())
        this.weak = AtomicReference<View?>(view)
        this.logic = callback
    }


    override fun onDraw() {
        when (state) {
            0 -> {
                (handler as Processor).invoke()
                logic as Throttler

                val runNowAction = TaskRunner(this, 17)

                val pending = logic.pending

                // Example: with the 1000 ms interval and a last run 400 ms ago, elapsed is below
                // intervalNanos, so the else branch posts the action with a delay of 600 ms.
                val elapsed = logic.dateProvider.nanos() - logic.lastRunTime
                val intervalNanos = logic.intervalNanos

                if (elapsed >= intervalNanos) {
                    // getAndSet(true) lets only the first draw in a window schedule work, so
                    // repeated draws do not queue duplicates; Throttler.runNow clears the flag
                    // after running the action.
                    if (!pending.getAndSet(true)) {
                        logic.runNow(runNowAction)
                    }
                } else {
                    if (!pending.getAndSet(true)) {
                        val delayMs = TimeUnit.NANOSECONDS.toMillis(intervalNanos - elapsed)

                        logic.listener.handler.postDelayed(
                            SectionEntry(
                                21,
                                logic,
                                runNowAction
                            ), delayMs
                        )
                    }
                }
                return
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val view = (weak as AtomicReference<View?>).getAndSet(null)
                if (view != null) {
                    view.viewTreeObserver.addOnGlobalLayoutListener(
                        com.stripe.android.uicore.navigation.a_2(
                            this,
                            view
                        )
                    )
                    (handler as Handler).postAtFrontOfQueue(logic as FirstDrawCallback)
                }
            }
        }
    }

}
