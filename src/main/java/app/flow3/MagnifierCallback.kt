/*
 * Zero-argument callback that passes its two references to a SessionState owner: variants 1 and 2
 * call updateRefs, and any other variant calls applyRefs.
 */
package app.flow3

import kotlin.jvm.internal.z_2

class MagnifierCallback(
    private val ref: z_2,
    private val owner: SessionState,
    private val refCopy: z_2,
    private val variant: Int,
) : () -> Unit {

    /**
     * Takes the same values with refCopy before owner in the argument list.
     */
    constructor(ref: z_2, refCopy: z_2, owner: SessionState, variant: Int) :
        this(ref, owner, refCopy, variant)

    override fun invoke() {
        when (variant) {
            0 -> owner.applyRefs(ref, refCopy)
            1 -> owner.updateRefs(ref, refCopy)
            2 -> owner.updateRefs(ref, refCopy)
            else -> owner.applyRefs(ref, refCopy)
        }
    }
}
