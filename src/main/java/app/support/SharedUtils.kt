package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics3.AttributionEvents
import app.onboarding.OnBoarding
import app.onboarding.PermissionsRequest
import app.ui3.DefaultColors
import permission.PermissionManager
import screens.OnboardingContent
import screens.PermissionsContent
import java.io.File
import java.security.MessageDigest

/**
 * Helpers of the merged facade the decompiled callers name `SharedUtils`, with the members that can stand so far.
 * - computeSha256Hex(file): the SHA-256 of the file's bytes as lower-case hex, which the PDF upload sends with the
 *   file's size when it asks for an upload address.
 * - WelcomeScreen(modifier, events, permissionManager, onContinue): WelcomeActivity's onboarding: a scaffold in the
 *   theme's background and foreground around the welcome graph, `OnBoarding` then `PermissionsRequest` (the routes
 *   `app.ui.dispatch.ActionHandler` kind 17 builds, by their names), whose last step calls [onContinue].
 */
object SharedUtils {
    @JvmStatic
    fun computeSha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun WelcomeScreen(modifier: Modifier?, events: AttributionEvents, permissionManager: PermissionManager, onContinue: () -> Any?) {
        val navController = rememberNavController()
        val colors = DefaultColors.defaultColorScheme
        Scaffold(
            Modifier.fillMaxSize(),
            containerColor = Color(colors.background.toULong()),
            contentColor = Color(colors.foreground.toULong()),
        ) { padding ->
            NavHost(navController, startDestination = OnBoarding.INSTANCE.toString(), modifier = Modifier.padding(padding)) {
                composable(
                    OnBoarding.INSTANCE.toString(),
                    content = destination(composableLambdaInstance(-1617939880, true, OnboardingContent(events, navController))),
                )
                composable(
                    PermissionsRequest.INSTANCE.toString(),
                    content = destination(composableLambdaInstance(802616257, true, PermissionsContent(permissionManager, events, onContinue, 3))),
                )
            }
        }
    }

    /** A composable lambda as a destination's content (a plain cast: Kotlin's function-type cast takes it for a Function2). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> destination(content: Any): T = content as T
}
