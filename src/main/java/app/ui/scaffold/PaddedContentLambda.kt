/*
 * Fills a scaffold's padded content slot with the help screen host, passing along the navigation
 * controller, the top-bar flag and the item callback.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.help.HelpScreenHost

class PaddedContentLambda(
    val contentState: NavHostController,
    val showTopBar: Boolean,
    val onItemClick: (Any?) -> Unit,
    val isLoading: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override operator fun invoke(innerPadding: PaddingValues) {
        // Dismissing the help screen clears isLoading, which the owner shares with this object.
        HelpScreenHost.showHelpScreen(
            contentState,
            innerPadding,
            showTopBar,
            onItemClick,
            onDismiss = { isLoading.value = false }
        )
    }
}
