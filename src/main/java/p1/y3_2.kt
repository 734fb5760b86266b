package p1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3's Scaffold under the decompiled callers' name (colours as packed Longs, the FAB position as its Int):
 * - a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
 *   contentWindowInsets, content, composer, changed, defaults) = Scaffold(..): `p1.y3_2.a(modifier, topBar, null, null,
 *   null, 0, containerColor, contentColor, null, content, composerImpl, 805306422, 316)`; the slots are composable
 *   lambdas (`c2.m_2.c(..)`), the content one takes the PaddingValues. The default mask is Scaffold's parameter places
 *   (modifier 0 .. content 9): 316 leaves bottom bar, snackbar host, FAB, its position and the insets to Scaffold.
 */
object y3_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(block: Any?): @Composable () -> Unit = {
            (block as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
        }
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                containerColor = if (given(6)) Color(containerColor.toULong()) else androidx.compose.material3.MaterialTheme.colorScheme.background,
                contentColor = if (given(7)) Color(contentColor.toULong()) else androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                contentWindowInsets = if (given(8) && contentWindowInsets != null) contentWindowInsets else ScaffoldDefaults.contentWindowInsets,
            ) { padding: PaddingValues ->
                // A ComposableLambda is every FunctionN at once, which Kotlin's cast to Function3 refuses (it sees arity 2).
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(padding, currentComposer, 0)
                else (content as Function3<PaddingValues, Composer, Int, Any?>).invoke(padding, currentComposer, 0)
            }
        }
        (scaffold as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
