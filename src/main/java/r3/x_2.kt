package r3

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

/**
 * ui's semantics properties under the decompiled callers' names.
 * - a0_2 = SemanticsPropertyReceiver: the receiver of a semantics block (`p1 as r3.a0_2`).
 * - x_2.h(receiver, type) = `receiver.contentType = type` (the autofill content type, j2.p_2's values).
 */
typealias a0_2 = SemanticsPropertyReceiver

object x_2 {
    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, type: ContentType) {
        receiver.contentType = type
    }
}
