package ah

/**
 * The renderer request common.AppUtils.initialize takes, as it reads it: b = the initialised callback (ph.b_2),
 * c = the scope its notification is launched in (CoroutineScope), d = the Context handed to the notification.
 */
class o(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
