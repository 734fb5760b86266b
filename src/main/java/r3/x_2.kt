package r3

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role

/**
 * ui's semantics properties under the decompiled callers' names.
 * - a0_2 = SemanticsPropertyReceiver: the receiver of a semantics block (`p1 as r3.a0_2`).
 * - x_2.h(receiver, type) = `receiver.contentType = type` (the autofill content type, j2.p_2's values).
 * - x_2.g(text, receiver) = `receiver.contentDescription = text`, x_2.k(text, receiver) = `receiver.paneTitle = text`,
 *   x_2.j(receiver, mode) = `receiver.liveRegion = LiveRegionMode(mode)` (1 Assertive), x_2.m(receiver, role) =
 *   `receiver.role = Role(role)` (0 Button, 5 Image): the setters of Image's, a bottom sheet's and a tooltip's semantics.
 * - receiver.a(key, value) = `receiver[key] = value`; v_2.t = SemanticsProperties.TraversalIndex (the only Float key),
 *   v_2.L = SemanticsProperties.Error (a String key, by its place among the keys after StateDescription, v_2.b).
 */
typealias a0_2 = SemanticsPropertyReceiver

object x_2 {
    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, type: ContentType) {
        receiver.contentType = type
    }

    @JvmStatic
    fun g(text: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }

    @JvmStatic
    fun k(text: String, receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = text
    }

    @JvmStatic
    fun j(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    @JvmStatic
    fun m(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = ROLES[role]
    }

    private val ROLES = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
}

object v_2 {
    @JvmField val t: SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex
    @JvmField val L: SemanticsPropertyKey<String> = SemanticsProperties.Error
}

fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
