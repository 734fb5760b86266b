package n4

import java.util.concurrent.Future

/**
 * Guava's Uninterruptibles as app.result.FutureResumer calls it (guava itself is not on the class path):
 * - g(future) = getUninterruptibly(future): waits for the value through interrupts, then restores the interrupt flag;
 *   a failed future throws its ExecutionException.
 */
object g_2 {
    @JvmStatic
    fun g(future: Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
