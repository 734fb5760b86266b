package app.firebase2

import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A thread factory whose threads are named according to [kind]:
 * 0 numbers continuation executor threads with an [AtomicLong],
 * 1 creates daemon threads named by a fixed [String],
 * any other value numbers disk I/O threads with an [AtomicInteger].
 */
class NamedThreadFactory(
    @JvmField val kind: Int,
    @JvmField val nameSource: Serializable
) : ThreadFactory {

    /**
     * The no-argument form uses kind 2, so it takes the else branch and numbers disk I/O threads
     * from 0.
     */
    constructor() : this(2, AtomicInteger(0))

    override fun newThread(r: Runnable?): Thread {
        when (kind) {
            0 -> {
                // Kind 0 needs nameSource to be an AtomicLong. The cast fails on the first
                // newThread call, not at construction.
                val thread = Executors.defaultThreadFactory().newThread(RunnableWrapper(r))
                thread.setName(
                    "awaitEvenIfOnMainThread task continuation executor" + (nameSource as AtomicLong).getAndIncrement()
                )
                return thread
            }
            1 -> {
                val thread = Thread(r)
                thread.setDaemon(true)
                // Every thread from kind 1 gets the same name.
                thread.setName(nameSource as String)
                return thread
            }
            else -> {
                val thread = Thread(r)
                thread.setName("arch_disk_io_" + (nameSource as AtomicInteger).getAndIncrement())
                return thread
            }
        }
    }
}
