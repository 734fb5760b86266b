/*
 * Exposes ui's Modifier.semantics as a static function that appends a semantics block to the given
 * modifier.
 */
package r3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** p_2.a(modifier, mergeDescendants, properties) = Modifier.semantics(mergeDescendants, properties) (ui). */
object p_2 {
    /**
     * JvmStatic lets Java callers call p_2.a directly on the class.
     */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
