package header

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The card form's header above the pay button: [title], or nothing when the form passes none. */
@Composable
fun CardPaymentHeader(title: String?) {
    if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
}
