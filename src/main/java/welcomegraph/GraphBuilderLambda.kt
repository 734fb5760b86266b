package welcomegraph

import analytics.Tracker
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.onboarding.OnBoarding
import app.onboarding.PermissionsRequest
import permissions.PermissionService
import screens.OnboardingContent
import screens.PermissionsContent

/**
 * The welcome graph (ScreensKt.WelcomeNavHost, kind 17 of the pending merged `app/ui/dispatch/ActionHandler.kt`), as
 * app.support.SharedUtils.WelcomeScreen builds it: the onboarding page, then the permissions request, whose continue
 * runs [onWelcomeCompleted].
 */
class GraphBuilderLambda(
    private val tracker: Tracker,
    private val navController: NavController,
    private val permissionService: PermissionService,
    private val onWelcomeCompleted: Function0<*>,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(OnBoarding.INSTANCE.toString(),
            content = destination(composableLambdaInstance(-1617939880, true, OnboardingContent(tracker, navController))))
        builder.composable(PermissionsRequest.INSTANCE.toString(),
            content = destination(composableLambdaInstance(802616257, true, PermissionsContent(permissionService, tracker, onWelcomeCompleted as () -> Any?, 3))))
    }

    /** A composable lambda as a destination's content (a plain cast: Kotlin's function-type cast takes it for a Function2). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> destination(content: Any): T = content as T
}
