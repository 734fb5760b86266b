package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The app's main button as the payment recap calls it: [components.PrimaryButton]. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) = components.PrimaryButton(onClick, text, modifier)

/**
 * The Google Pay button for the [allowedPaymentMethods] (JSON) of the payment data request (Google's pay button
 * library is not served): a button labelled Google Pay.
 */
@Composable
fun GooglePayButton(modifier: Modifier, allowedPaymentMethods: String, onClick: () -> Unit) =
    Button(onClick = onClick, modifier = modifier.testTag("googlePay")) { Text("Google Pay") }
