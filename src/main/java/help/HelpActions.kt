/*
 * Fills a top bar's actions slot with one help icon button, and a tap on it runs openHelpFlow.
 * invoke builds the button as a composable lambda and then calls it right away with the composer
 * it was given.
 */
package help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R

/**
 * A top bar's actions (`c2.m_2.c(key, HelpActions(5, openHelpFlow), composer)`, kind 5 in [orders.HelpTopBar]): the
 * help button, which runs [openHelpFlow].
 */
class HelpActions(private val kind: Int, private val openHelpFlow: () -> Any?) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The cast lets the composable lambda be called in its compiled (Composer, Int) form, so the
     * caller's composer can be handed in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val actions: @Composable () -> Unit = {
            IconButton(onClick = { openHelpFlow() }) {
                // The FAQ label string is the icon's content description, which screen readers
                // announce.
                Icon(painterResource(R.drawable.help_icon), stringResource(R.string.help_menu_faq_label))
            }
        }
        (actions as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
