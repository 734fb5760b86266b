package d1

/**
 * A text field's selection state as common.AppUtils.computeHandleOffset reads it (written from that caller):
 * n() = the dragged handle's position (a packed Offset), l() = the handle being dragged, if any (s0.k0_2).
 * e_2.`$SwitchMap$s0$k0_2` = the `when` table over s0.k0_2: cursor 1, selection start 2, selection end 3.
 */
interface c0_2 {
    fun n(): Long

    fun l(): s0.k0_2?
}

object e_2 {
    @JvmField
    val `$SwitchMap$s0$k0_2`: IntArray = IntArray(s0.k0_2.values().size) { it + 1 }
}
