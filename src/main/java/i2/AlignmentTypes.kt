package i2

/** e_2 = Alignment.Horizontal and j_2 = Alignment.Vertical: the pagers' alignment parameters. */
typealias e_2 = androidx.compose.ui.Alignment.Horizontal

typealias j_2 = androidx.compose.ui.Alignment.Vertical
