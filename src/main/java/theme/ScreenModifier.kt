package theme

import androidx.compose.ui.Modifier

/** The modifier a full screen starts from (the card form's column); the screens add their own size and padding. */
fun screenModifier(): Modifier = Modifier
