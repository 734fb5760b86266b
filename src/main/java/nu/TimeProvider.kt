package nu

/** A time source, as `app.scoping.InstanceHolder` serves it from a held `java.time.Clock`. */
interface TimeProvider {
    fun currentTimeMillis(): Long
    fun nanoTime(): Long
    fun currentDate(): java.util.Date
    fun dateAfterSeconds(seconds: Int): java.util.Date
}
