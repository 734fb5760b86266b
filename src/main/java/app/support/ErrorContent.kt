/*
 * Draws the screens' error view from plain arguments: a column filling the available space with a
 * single retry button at its centre. A null modifier falls back to the empty Modifier.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R

/**
 * i0_2.c(modifier, onRetry, composer, changed) = the screens' error view: a centred retry button
 * (`i0_2.c(null, onRetry, composerImpl, 0)` when the order could not be loaded).
 */
object i0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier?, onRetry: () -> Unit, composer: Composer, changed: Int) {
        // The layout is held as a composable lambda and then run with the caller's composer.
        val content: @Composable () -> Unit = {
            Column(
                modifier = (modifier ?: Modifier).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A tap calls onRetry and nothing else, so the caller alone decides what reloading
                // does.
                Button(onClick = onRetry) { Text(stringResource(R.string.catalog_error_state_retry)) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
