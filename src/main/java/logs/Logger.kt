package logs

/** The name MainActivity gives the app's debug log: [logging.Logger] (`Logger.debug(..)`). */
typealias Logger = logging.Logger
