/*
 * Wraps material3's Icon so Java-style callers can draw it with their own composer. The call
 * builds a composable lambda around Icon and runs it with that composer. A tint of 0 means the
 * current content colour; any other value is unpacked as a Color.
 */
package p1

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * r1_2.a(imageVector, contentDescription, modifier, tint, composer, changed, defaults) = material3's
 * Icon(imageVector, ..) (a 0 tint is the content colour): the cross-sell cards' chevron.
 */
object r1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        // The lambda is cast to its compiled (Composer, Int) form so that Icon joins the caller's
        // composition. A null modifier becomes the empty Modifier.
        val content: @Composable () -> Unit = {
            Icon(
                imageVector, contentDescription, modifier ?: Modifier,
                if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
