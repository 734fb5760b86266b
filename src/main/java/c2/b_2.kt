package c2

import androidx.compose.foundation.pager.PagerHandOn
import androidx.compose.runtime.State

/**
 * A merged lambda of the decompiled code: one class whose [kind] picks the body.
 * - kind 22: (latestContent, latestKey, pageCount) -> foundation's PagerLayoutIntervalContent of the
 *   content and key states' values and the page count (the pager's item provider, app.log.UiHelpers).
 */
class b_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        22 -> PagerHandOn.intervalContent((a as State<*>).value, (b as State<*>).value, (c as () -> Int)())
        else -> throw IllegalStateException("c2.b_2 kind $kind")
    }
}
