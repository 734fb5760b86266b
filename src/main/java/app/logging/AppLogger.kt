package app.logging

/** The app's debug log under the name the analytics code imports; it hands on to [logging.Logger]. */
object AppLogger {
    fun log(message: String) = logging.Logger.instance.log(message)
}
