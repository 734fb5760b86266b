/*
 * Two four-argument composable bodies chosen by mode, both sized from dimension. Mode 0 emits one
 * j0.n.a element. The other mode is an item body that takes its index from the second argument and
 * sets the to.a_2.C flag on every tenth index. Both call W instead of composing when T returns
 * false.
 */
package app.ui.compose2

import j0.z1_2

class SwitchLambda4(
    val dimension: Float,
    val mode: Int
) : hy.o {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = o3 as u1.l_2
                val changed = o4 as Int
                // Example: changed 0x80 gives false here, while changed 0 or 0x01 gives true.
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    j0.n.a(
                        v8.g_2.S(z1_2.p(i2.p_2.a, dimension), (composerImpl.k(fk.o.a) as fk.n).c),
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                rx.a0_2.a
            }
            else -> {
                val index = o2 as Int
                val composer = o3 as u1.l_2
                var changed = o4 as Int
                if ((changed and 0x30) == 0) {
                    // When bits 0x30 are empty, the index status from e adds 32 or 16. Example:
                    // changed 0 with e true becomes 32, and 32 and 0x91 is 0, so the item
                    // composes.
                    changed = changed or if ((composer as u1.p_2).e(index)) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Every tenth item is marked
                    val isTenth = index % 10 == 0
                    to.a_2.C(48, z1_2.t(i2.p_2.a, dimension), composerImpl, isTenth)
                } else {
                    composerImpl.W()
                }
                rx.a0_2.a
            }
        }
    }
}
