package app.gardevia

import androidx.compose.ui.text.font.FontWeight

/** The loading screen's emphasised weight (`FontWeight.B` in LoadingScreen): bold. */
internal val FontWeight.Companion.B: FontWeight get() = Bold
