/*
 * Acts as a one-argument callback whose branch is fixed by kind. Kind 0 passes the argument to the
 * view model as an editor command. Every other kind treats it as a completion result: null
 * relaunches the UI task, a CancellationException is only logged, and any other error is logged as
 * a failure.
 */
package app.cropper

import logging.Logger
import util.HashHelper
import java.util.concurrent.CancellationException

class BoostCallbackHandler(
    private val viewModel: GardeViaViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException unless the argument is an EditorCommandBase.
                viewModel.onEvent(o as EditorCommandBase)
            }
            1 -> {
                val e = o as Throwable?
                if (e != null) {
                    // Returning early keeps a cancellation from being reported as a failure or
                    // from relaunching the task.
                    if (e is CancellationException) {
                        Logger.info(
                            "Cancel boost cancelled"
                        )
                        return
                    }
                    HashHelper.logFailure(
                        "Cancel boost failed: ",
                        e.message,
                        true
                    )
                } else {
                    viewModel.relaunchUiTask()
                }
            }
            else -> {
                val e = o as Throwable?
                if (e != null) {
                    if (e is CancellationException) {
                        Logger.info(
                            "Boost item cancelled"
                        )
                        return
                    }
                    HashHelper.logFailure(
                        "Boost item failed: ",
                        e.message,
                        true
                    )
                } else {
                    viewModel.relaunchUiTask()
                }
            }
        }
    }
}
