package app.security

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import theme.LocalAppColors

/** The line under the payment buttons that tells the payment is secure. */
@Composable
fun SecurePaymentNotice() = Text(
    stringResource(R.string.checkout_secure_payment),
    Modifier.fillMaxWidth().padding(top = 8.dp),
    color = LocalAppColors.current.textSecondary,
    textAlign = TextAlign.Center,
)
