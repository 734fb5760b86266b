package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import app.analytics3.AttributionEvents
import app.ui.screens2.WelcomeNavHost
import app.ui3.DefaultColors
import permission.PermissionManager
import java.io.File
import java.security.MessageDigest

/**
 * Helpers of the merged facade the decompiled callers name `SharedUtils`, with the members that can stand so far.
 * - computeSha256Hex(file): the SHA-256 of the file's bytes as lower-case hex, which the PDF upload sends with the
 *   file's size when it asks for an upload address.
 * - WelcomeScreen(modifier, events, permissionManager, onContinue): WelcomeActivity's onboarding: a scaffold in the
 *   theme's background and foreground around the first commit's welcome graph, ScreensKt.WelcomeNavHost (`OnBoarding`
 *   then `PermissionsRequest`), whose last step calls [onContinue].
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
            WelcomeNavHost(null, navController, padding, events, permissionManager, onContinue, currentComposer, 0)
        }
    }
}
