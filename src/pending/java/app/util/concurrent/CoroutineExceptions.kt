package app.util.concurrent

import app.pluginconfig.ProfileInstallerSupport
import java.util.concurrent.CancellationException

val bufferOne =
  ProfileInstallerSupport(22)

val bufferTwo =
  ProfileInstallerSupport(22)

val bufferThree =
  ProfileInstallerSupport(22)

val bufferFour =
  ProfileInstallerSupport(22)

val bufferFive =
  ProfileInstallerSupport(22)

/**
 * For CancellationException(cause = CancellationException(cause = IOException)) this returns the
 * IOException; a CancellationException with no cause is returned as passed.
 */
fun unwrapCancellationException(exception: Throwable): Throwable {
  // Follows the causes of nested CancellationExceptions; returns the original exception
  // when the chain ends without a cause or points back to itself.
  var current = exception
  while (true) {
    current =
      if (current is CancellationException) {
        if (current == current.cause) return exception
        current.cause ?: return exception
      } else {
        return current
      }
  }
}
