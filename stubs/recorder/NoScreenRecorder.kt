package recorder

import base.ScreenRecorder

/** Stands in for the session screen-recording SDK, which can't be had here: it records nothing. */
class NoScreenRecorder : ScreenRecorder {
    override fun start() = Unit
}
