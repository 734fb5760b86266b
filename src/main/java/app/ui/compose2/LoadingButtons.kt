package app.ui.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A filled button showing a spinner instead of [text] while [isLoading] (the order confirmation's confirm). */
@Composable
fun LoadingButton(modifier: Modifier = Modifier, text: String, isLoading: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
    }
}

/** An outlined button showing a spinner instead of [text] while [isLoading] (the order confirmation's cancel). */
@Composable
fun OutlinedTextButton(modifier: Modifier = Modifier, isLoading: Boolean, text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
    }
}
