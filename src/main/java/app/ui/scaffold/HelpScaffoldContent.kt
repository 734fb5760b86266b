package app.ui.scaffold

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.help.HelpScreenHost

/**
 * HelpActivity's content: a scaffold whose content is the first commit's [PaddedContentLambda], which hosts the help
 * nav graph ([HelpScreenHost.showHelpScreen]) in the inner padding. The refund entry (shown when the activity was
 * opened for an order with [withRefund]) opens [refundUrl]; [orderId] is the order the help was opened for.
 * The graph's dismiss resets the loading flag that the lambda is given.
 */
@Composable
fun HelpScaffoldContent(withRefund: Boolean, orderId: String?, refundUrl: String?) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val onAction: (Any?) -> Unit = { action ->
        if (action == OpenRefundAction) refundUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
    val isLoading = remember { mutableStateOf(false) }
    // Called through its composable invoke: the compiled class implements no Function3 bridge for Scaffold to call.
    Scaffold { padding -> PaddedContentLambda(navController, withRefund, onAction, isLoading)(padding) }
}
