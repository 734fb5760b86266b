/*
 * Draws a centred Retry button for a failed load by building a composable lambda and running it
 * straight away in the caller's composer.
 */
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R

/** A screen's load error (ScreensKt.CatalogStateScreen), written from its call: a Retry button that runs [retry]. */
object ErrorScreens {
    /**
     * A null modifier falls back to fillMaxSize; the changed argument is not used, because the
     * content always runs with flags 0.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun error(modifier: Modifier?, retry: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A tap calls retry and drops its result.
                Button({ retry() }) { Text(stringResource(R.string.catalog_error_state_retry)) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
