package app.events.scheduler

/** Time of the monitoring events, in ms since the epoch. */
class Clock2 {
    fun now(): Long = System.currentTimeMillis()
}
