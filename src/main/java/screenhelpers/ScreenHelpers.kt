package screenhelpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen helpers under the names ScreensKt gives them, written from its calls:
 * - collectState(flow, composer) = StateFlow.collectAsState (runtime.ComposeHelpers.collectAsState);
 * - onResumeEffect(key, onResume, composer, changed, defaults) = lifecycle-runtime-compose's
 *   LifecycleEventEffect(ON_RESUME) running onResume;
 * - emptyState(icon, title, explanation, retryLabel, onRetry, composer, changed): the empty list's screen, a centred
 *   column of the icon, the title, the explanation and a retry button.
 */
object ScreenHelpers {
    fun collectState(flow: StateFlow<*>, composer: Composer): State<*> = runtime.ComposeHelpers.collectAsState(flow, composer)

    @Suppress("UNCHECKED_CAST")
    fun onResumeEffect(key: Any?, onResume: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val effect: @Composable () -> Unit = { LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() } }
        (effect as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun emptyState(icon: Int, title: Int, explanation: Int, retryLabel: Int, onRetry: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally,
            ) {
                Image(painterResource(icon), null)
                Text(stringResource(title), textAlign = TextAlign.Center)
                Text(stringResource(explanation), textAlign = TextAlign.Center)
                Button(onClick = { onRetry() }) { Text(stringResource(retryLabel)) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
