package theme

import androidx.compose.ui.graphics.Color

// The resend countdown button's colours (app.ui.compose2.CountdownButtonContent), taken from the
// AppColors palette: container behind, primary for the progress fill and spinner, primary text.

val ButtonBackgroundColor: Color = Color(0xFFECEDEF)

val ButtonProgressColor: Color = Color(0xFF1B5E8C)

val ButtonTextColor: Color = Color(0xFF1C1C1E)
