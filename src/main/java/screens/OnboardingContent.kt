package screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.onboarding.PermissionsRequest
import com.quarera.pelredor.cvs.R
import components.PrimaryButton

/**
 * The onboarding's first step (route `OnBoarding`), the destination content that `app.ui.dispatch.ActionHandler` kind
 * 17 gives the welcome graph: the welcome picture and "Get started". Entering it logs the screen; a tap on the
 * picture (ui_welcome_onBoardingAnimationTapped) or on the button (ui_welcome_nextTapped) goes on to the
 * permissions step (`PermissionsRequest`). Its arguments are the nav destination's (scope, back-stack entry,
 * composer, changed), as the graph builder calls it through a composable lambda.
 */
class OnboardingContent(
    private val events: AttributionEvents,
    private val navController: NavController,
) : Function4<Any?, Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { OnboardingStep(events, navController) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun OnboardingStep(events: AttributionEvents, navController: NavController) {
    val logger = events as AnalyticsEventLogger
    LaunchedEffect(Unit) { logger.trackScreenEnter("Welcome", null, null) }
    val next = { animationTapped: Boolean ->
        logger.logEvent(if (animationTapped) "ui_welcome_onBoardingAnimationTapped" else "ui_welcome_nextTapped", emptyMap())
        navController.navigate(PermissionsRequest.INSTANCE.toString())
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(R.drawable.welcome_screen),
            contentDescription = null,
            modifier = Modifier.clickable { next(true) }.weight(1f),
        )
        PrimaryButton(onClick = { next(false) }, text = stringResource(R.string.welcome_step_one_get_started))
    }
}
