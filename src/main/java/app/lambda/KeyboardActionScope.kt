package app.lambda

/** u0_2 = foundation's KeyboardActionScope, the receiver of a text field's keyboard actions (`actions2.KeyboardActionHandler`). */
typealias u0_2 = androidx.compose.foundation.text.KeyboardActionScope
