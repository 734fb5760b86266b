package app.logging

/** The debug log under the discount banner's name (`AppLog.logger.debug(..)`): the app's Timber log. */
object AppLog {
    val logger = logging.Logger.Companion
}
