package app.ui.scaffold

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController
import app.help.HelpScreenHost
import app.refund.RefundDetailsDialogFragment
import com.quarera.pelredor.features.help.HelpActivity

/**
 * HelpActivity's content: a scaffold whose content is the first commit's [PaddedContentLambda], which hosts the help
 * nav graph ([HelpScreenHost.showHelpScreen]) in the inner padding. The help screens' actions go to the activity as
 * the first commit's HelpActivity action does (the else branch of ActionDispatchLambda): [FinishAction] finishes it;
 * the refund entry's [OpenRefundAction] (shown when the activity was opened for an order with [withRefund]) clears the
 * content and shows [RefundDetailsDialogFragment] with [orderId] and [refundUrl], both required.
 * The graph's dismiss resets the loading flag that the lambda is given.
 */
@Composable
fun HelpScaffoldContent(withRefund: Boolean, orderId: String?, refundUrl: String?) {
    val activity = LocalContext.current as HelpActivity
    val navController = rememberNavController()
    val onAction: (Any?) -> Unit = remember(activity, orderId, refundUrl) {
        { action ->
            when (action) {
                FinishAction -> activity.finish()
                OpenRefundAction -> {
                    activity.clearContent()
                    val dialog = RefundDetailsDialogFragment()
                    dialog.arguments = bundleOf("orderId" to requireNotNull(orderId), "refundUrl" to requireNotNull(refundUrl))
                    dialog.show(activity.supportFragmentManager, "Refund")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    val isLoading = remember { mutableStateOf(false) }
    // Called through its composable invoke: the compiled class implements no Function3 bridge for Scaffold to call.
    Scaffold { padding -> PaddedContentLambda(navController, withRefund, onAction, isLoading)(padding) }
}
