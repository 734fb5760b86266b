package q1

import androidx.compose.material3.carousel.Keyline

/**
 * material3's carousel Keyline (internal) under the decompiled callers' names:
 * - o = Keyline(size, offset, unadjustedOffset, isFocal, isAnchor, isPivot, cutoff): app.log.UiHelpers.lerp
 *   interpolates a, b, c, g and switches d, e, f at the halfway point, as material3's lerp of two keylines does.
 * - a = size, b = offset, c = unadjustedOffset, d = isFocal, e = isAnchor, f = isPivot, g = cutoff.
 */
internal typealias o = Keyline

internal val Keyline.a: Float get() = size
internal val Keyline.b: Float get() = offset
internal val Keyline.c: Float get() = unadjustedOffset
internal val Keyline.d: Boolean get() = isFocal
internal val Keyline.e: Boolean get() = isAnchor
internal val Keyline.f: Boolean get() = isPivot
internal val Keyline.g: Float get() = cutoff
