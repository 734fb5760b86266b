/*
 * Holds two top bar slot lambdas, and each runs its composable body under the given composer with
 * changed 0. A null title or a null icon leaves its slot empty.
 */
package orders

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import title.ScreenTitle

/** [HelpTopBar]'s title slot (`TopBarTitleContent(title, 0)`): the title's text, if any. */
class TopBarTitleContent(private val title: ScreenTitle?, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed flags are not forwarded to the body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { title?.let { Text(it.text) } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** [HelpTopBar]'s navigation slot (`TopBarNavigationIcon(onBackClick, navigationIcon, 0)`): the icon, which goes back. */
class TopBarNavigationIcon(
    private val onBackClick: () -> Any?,
    private val navigationIcon: w2.f_2?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // onBackClick's return value is dropped, and the icon is drawn with a null content
        // description.
        val content: @Composable () -> Unit = {
            navigationIcon?.let { icon -> IconButton(onClick = { onBackClick() }) { Icon(icon, null) } }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
