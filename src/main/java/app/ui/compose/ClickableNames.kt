package app.ui.compose

import androidx.compose.ui.semantics.Role

// the parts of foundation's clickable modifier node under the names app.ui.compose.ElementNode (a copy of foundation's
// ClickableElement) gives them; the node is internal to foundation, which the build reads as a friend module:
// - IndicationFactory = IndicationNodeFactory;
// - Role.x = the role's value, as the element's hash reads it (Role hashes as its value).

typealias IndicationFactory = androidx.compose.foundation.IndicationNodeFactory

internal val Role.x: Int get() = hashCode()
