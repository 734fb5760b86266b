package app.ui.scaffold

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import app.debugmenu.DebugMenuScreen
import app.helpmenu.NavAction
import app.ui.screens2.HelpMenuScreen
import feedback.FeedbackEvent
import feedback.FeedbackViewModel
import feedback.OnEmailChanged
import feedback.OnTextChanged
import go.HelpMenuViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * HelpActivity's content: the first commit's help menu (ScreensKt.HelpMenuScreen: the debug menu when
 * [HelpMenuViewModel] says the build is DEBUG, the refund request when the activity was opened for an order with
 * [withRefund], FAQ and feedback). The refund entry opens [refundUrl]; [orderId] is the order the help was opened for.
 * The feedback and debug entries open their routes ([FeedbackRoute], [DebugMenuScreen]) in place of the menu; back
 * returns to it. The FAQ entry opens nothing yet (its ZendeskHelpCenterDeepLink is declared nowhere).
 */
@Composable
fun HelpScaffoldContent(withRefund: Boolean, orderId: String?, refundUrl: String?) {
    val viewModel: HelpMenuViewModel = koinViewModel()
    val context = LocalContext.current
    var route by rememberSaveable { mutableStateOf<String?>(null) }
    BackHandler(route != null) { route = null }
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            when (route) {
                "feedback" -> FeedbackRoute()
                "debug" -> DebugMenuScreen()
                else -> HelpMenuScreen(viewModel, null, withRefund) { action ->
                    when (action) {
                        NavAction.Feedback -> route = "feedback"
                        NavAction.DebugMenu -> route = "debug"
                        NavAction.Refund -> refundUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                        else -> Unit
                    }
                }
            }
        }
    }
}

/** The feedback form: the text and e-mail as typed into [FeedbackViewModel], and its submit. */
@Composable
private fun FeedbackRoute() {
    val viewModel: FeedbackViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(state.text, { viewModel.onEvent(OnTextChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.feedback_text_label)) })
        OutlinedTextField(state.email, { viewModel.onEvent(OnEmailChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.feedback_email_label)) })
        Button({ viewModel.onEvent(FeedbackEvent.Submit) }) { Text(stringResource(R.string.feedback_submit_label)) }
        if (state.feedbackSubmitted) Text(stringResource(R.string.feedback_submitted_message))
    }
}
