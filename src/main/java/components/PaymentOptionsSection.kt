package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.json.JSONArray

/** The card form's other payment options: the option names of [json] (a JSON array of names); a tap goes back to choose another. */
@Composable
fun PaymentOptionsSection(modifier: Modifier = Modifier, json: String, onClick: () -> Unit) {
    val options = JSONArray(json).let { array -> (0 until array.length()).map { array.optString(it) } }
    Text(options.joinToString(" · "), modifier.clickable(onClick = onClick).testTag("paymentOptions"))
}
