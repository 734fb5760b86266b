package dk

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The design system's buttons under the decompiled callers' name, all with the caller's text:
 * - w(onClick, modifier, enabled, shape, colors, border, contentPadding, minWidth, minHeight, text, icon, composer,
 *   changed, defaults) = the filled primary button: "Add photos" of the empty gallery and the limited-access banner
 *   (`dk.x_2.w(onAddPhotosClick, z1_2.f(base, 1.0f), false, null, null, null, null, 0.0f, 0.0f, text, null, impl, .., 24572)`).
 * - u(..) (the same arguments) = the outlined secondary button: the permission screen's redirect and the network
 *   error's retry.
 * enabled is on unless the caller gives it (every caller leaves it at its default, mask bit 2).
 */
object x_2 {
    @JvmStatic
    fun w(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        contentPadding: Any?, minWidth: Float, minHeight: Float, text: String, icon: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) = show({
        Button(onClick, modifier ?: Modifier, enabled = enabled || (defaults and 4) != 0) { Text(text) }
    }, composer)

    @JvmStatic
    fun u(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        contentPadding: Any?, minWidth: Float, minHeight: Float, text: String, icon: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) = show({
        OutlinedButton(onClick, modifier ?: Modifier, enabled = enabled || (defaults and 4) != 0) { Text(text) }
    }, composer)

    @Suppress("UNCHECKED_CAST")
    private fun show(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)
}
