/*
 * Exposes a Ref.LongRef's current element as a zero-argument Long function.
 */
package app.cropper

import kotlin.jvm.internal.Ref

class LongRefGetter(
    private val ref: Ref.LongRef,
) : () -> Long {
    override fun invoke(): Long = ref.element
}
