package app.help

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.composable
import app.ui.scaffold.FinishAction
import com.quarera.pelredor.cvs.R
import app.category.CategoryScreen
import app.category.OpenCategory
import app.debugmenu.DebugMenuScreen
import feedback.FeedbackEvent
import feedback.FeedbackViewModel
import feedback.OnEmailChanged
import feedback.OnTextChanged
import org.koin.androidx.compose.koinViewModel

/**
 * The help nav graph that app.ui.scaffold.PaddedContentLambda (the help scaffold's content) shows: the first commit's
 * `ShowHelpScreen` (the pending app/help/HelpScreenHost.kt, which waits for StoreHelpers and app.result.DispatchFunction)
 * under the name its caller gives; until that file comes in, this holds the build's help graph.
 */
object HelpScreenHost {
    /**
     * The graph in [padding] on [navController]: the first commit's help menu route ([FeedbackRoute]: ScreensKt.HelpMenuScreen,
     * the debug menu when the build is DEBUG, the refund request when [withRefund], FAQ and feedback; its
     * app.feed.ActionDispatcher opens the destinations and hands other actions to [onAction]). The feedback categories
     * destination shows the first commit's [CategoryScreen], whose category opens the feedback form (the route of
     * HelpScreens.Feedback), the debug one [DebugMenuScreen]; the FAQ destination the help centre's page ([FaqScreen]).
     * Back goes as the first commit's help host takes it (the pending actions/ActionRunner kind 11): on the FAQ the page
     * goes back first (the handler [FaqScreen] gives), then the graph; with nothing left the help closes ([FinishAction]
     * to [onAction]). [onDismiss] is for a destination that dismisses itself; none of these does (no file holds one),
     * so nothing calls it yet.
     */
    @Composable
    fun showHelpScreen(
        navController: NavHostController,
        padding: PaddingValues,
        withRefund: Boolean,
        onAction: (Any?) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val webViewBack = remember { mutableStateOf<() -> Any?>({ false }) }
        NavHost(navController, HelpMenuDestination.INSTANCE, Modifier.fillMaxSize().padding(padding)) {
            composable<HelpMenuDestination> { entry -> FeedbackRoute(withRefund, navController, onAction)(this, entry) }
            composable<FeedbackCategoriesDestination> {
                CategoryScreen { event -> if (event is OpenCategory) navController.navigate("Feedback/${Uri.encode(event.category)}") }
            }
            composable("Feedback/{category}") { entry -> FeedbackForm(entry.arguments?.getString("category")) }
            composable<DebugMenuDestination> { DebugMenuScreen() }
            composable<FaqDestination> { FaqScreen { webViewBack.value = it } }
        }
        BackHandler {
            val onFaq = navController.currentDestination?.hasRoute(FaqDestination::class) == true
            if (onFaq && webViewBack.value() as Boolean) return@BackHandler
            if (navController.previousBackStackEntry == null || !navController.popBackStack()) onAction(FinishAction)
        }
    }
}

/** The feedback form under the chosen [category]: the text and e-mail as typed into [FeedbackViewModel], and its submit. */
@Composable
private fun FeedbackForm(category: String?) {
    val viewModel: FeedbackViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        category?.let { Text(it) }
        OutlinedTextField(state.text, { viewModel.onEvent(OnTextChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.feedback_text_label)) })
        OutlinedTextField(state.email, { viewModel.onEvent(OnEmailChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.feedback_email_label)) })
        Button({ viewModel.onEvent(FeedbackEvent.Submit) }) { Text(stringResource(R.string.feedback_submit_label)) }
        if (state.feedbackSubmitted) Text(stringResource(R.string.feedback_submitted_message))
    }
}
