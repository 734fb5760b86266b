package h0

/** l_2 = foundation's MutableInteractionSource (the remembered source of `clickableWithRemember`). */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
