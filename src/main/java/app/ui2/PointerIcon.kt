/*
 * Adapts an integer type to the Compose pointer icon interface, with equality, hash and text all
 * derived from that type alone; instances of a subclass never equal one of this class.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerIcon as HoverIcon

/**
 * Pointer icon identified by an integer [type].
 */
class PointerIcon(val type: Int) : HoverIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PointerIcon
        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
