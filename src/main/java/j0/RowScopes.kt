package j0

/** w1_2 = RowScope: the receiver of a button's row content (`(w1_2, u1.l_2, Int) -> Unit` in app.pointer.OutlinedButtonContent). */
typealias w1_2 = androidx.compose.foundation.layout.RowScope
