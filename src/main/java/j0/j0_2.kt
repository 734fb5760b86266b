package j0

import androidx.compose.foundation.layout.WindowInsets

/**
 * j0_2(all) = WindowInsets(all, all, all, all), fixed insets in pixels: `j0_2(0)`, no insets, the window insets that
 * the top bars and scaffolds are given.
 */
class j0_2(all: Int) : WindowInsets by WindowInsets(all, all, all, all)
