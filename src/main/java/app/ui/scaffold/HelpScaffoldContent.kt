package app.ui.scaffold

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import go.HelpMenuViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * HelpActivity's content: the help menu (FAQ, feedback, the refund request when the activity was opened for an order
 * with [withRefund], and the debug menu when [HelpMenuViewModel] says the build is DEBUG). The refund entry opens
 * [refundUrl]; [orderId] is the order the help was opened for.
 */
@Composable
fun HelpScaffoldContent(withRefund: Boolean, orderId: String?, refundUrl: String?) {
    val viewModel: HelpMenuViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            HelpMenuItem(stringResource(R.string.help_menu_faq_label))
            HelpMenuItem(stringResource(R.string.faq_feedback_item))
            if (withRefund) {
                HelpMenuItem(stringResource(R.string.faq_refund_item)) {
                    refundUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
            }
            if (state.isDebugMenuVisible) HelpMenuItem(stringResource(R.string.help_menu_debug_label))
        }
    }
}

@Composable
private fun HelpMenuItem(label: String, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(label, modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp))
    HorizontalDivider()
}
