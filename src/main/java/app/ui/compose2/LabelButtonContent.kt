/*
 * Renders a button label in one of three text styles chosen by an integer type code. It is
 * declared on RowScope, so it can only be called inside a Row's content, such as a button body.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarera.pelredor.cvs.R

//region Components: LabelButtonContent
@Composable
fun RowScope.LabelButtonContent(text: String, type: Int) {
    when (type) {
        // Type 0 takes the theme's bodyMedium style and wraps the text in its own Row; the 4 dp
        // spacing applies only between children, so it has no effect with the single Text.
        0 -> Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
        // Type 1 uses a fixed 17 sp, weight 500 style; every other value, including negatives,
        // falls through to the 16 sp bold white style below.
        1 -> Text(
            text,
            style = TextStyle(
                color = Color(0xFFFAFFFF),
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Center
            )
        )
        else -> Text(
            text,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Center
            )
        )
    }
}
//endregion
