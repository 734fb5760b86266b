package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * A merged lambda of the decompiled code; kind 0 = the pointer input block of `rememberStateUpdatingModifier(state)`
 * (app.ui.screens.ScreenHelpersKt), written from that one call: the callback gets true when a press starts and false
 * when it ends or is cancelled, so the state tells whether the element is pressed.
 */
fun e0_2(onPressedChange: (Any?) -> Unit, kind: Int): PointerInputEventHandler {
    check(kind == 0) { "app.ui2.e0_2 kind $kind" }
    return PointerInputEventHandler {
        detectTapGestures(onPress = {
            onPressedChange(true)
            tryAwaitRelease()
            onPressedChange(false)
        })
    }
}
